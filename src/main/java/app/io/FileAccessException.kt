/*
 * Declares an open IOException subtype holding private nullable file, other and reason fields.
 */
package app.io

import java.io.File
import java.io.IOException

open class FileAccessException : IOException() {
  private var file: File? = null
  private var other: File? = null
  private var reason: String? = null
}

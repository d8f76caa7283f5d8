/*
 * Adds File helpers that return the text after the last dot, or an empty string when there is no
 * dot, and join a relative path onto this one.
 */
package app.io

import java.io.File

internal val File.extension: String
  get() = name.substringAfterLast('.', "")

internal fun File.resolveFile(relative: File): File {
  // A rooted argument replaces this path entirely. Otherwise one separator is inserted only when
  // this path is non-empty and has no trailing one, so "a/" plus "b" gives "a/b".
  if (relative.isRooted) return relative
  val path = this.toString()
  return when {
    path.isEmpty() || path.endsWith(File.separatorChar) -> File(path + relative)
    else -> File(path + File.separatorChar + relative)
  }
}

internal fun File.resolveString(relative: String): File =
  resolveFile(File(relative))

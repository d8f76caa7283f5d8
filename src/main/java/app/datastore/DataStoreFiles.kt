/*
 * Builds a file path under the app's files directory, inside a datastore subfolder.
 */
package app.datastore

import android.content.Context
import java.io.File

fun Context.dataStoreFile(fileName: String): File =
	File(applicationContext.filesDir, "datastore/$fileName")

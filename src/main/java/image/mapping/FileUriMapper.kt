/*
 * Converts file-style Uris to Files and returns null when isFileUri rejects one, which happens for
 * asset Uris, for any scheme other than null or file, and for paths that are not absolute or have
 * no first segment.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package image.mapping

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.firstPathSegment
import coil.util.isAssetUri
import java.io.File

class FileUriMapper : Mapper<Uri, File?> {

    override fun map(data: Uri, options: Options): File? {
        if (!isFileUri(data)) return null
        if (data.scheme == ContentResolver.SCHEME_FILE) {
            return data.path?.let { File(it) }
        } else {
            // Only reached with a null scheme, so the Uri string itself serves as the path.
            return File(data.toString())
        }
    }

    fun isFileUri(data: Uri): Boolean {
        return !isAssetUri(data) &&
                (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) &&
                data.path.orEmpty().startsWith('/') &&
                data.firstPathSegment != null
    }
}

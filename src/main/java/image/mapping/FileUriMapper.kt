package image.mapping

import android.content.ContentResolver
import android.net.Uri
import coil.request.m_2
import coil.util.j_2
import java.io.File

class FileUriMapper : Mapper<Uri, File?> {

    override fun map(data: Uri, options: m_2): File? {
        // Any URI that is not a local file yields null.
        if (!isFileUri(data)) return null
        if (data.scheme == ContentResolver.SCHEME_FILE) {
            return data.path?.let { File(it) }
        } else {
            return File(data.toString())
        }
    }

    fun isFileUri(data: Uri): Boolean {
        return !j_2.q(data) &&
                (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) &&
                data.path.orEmpty().startsWith('/') &&
                j_2.h(data) != null
    }
}

/*
 * Parses the string with the androidx toUri extension, which wraps Uri.parse.
 */
package image.mapping

import android.net.Uri
import androidx.core.net.toUri
import coil.request.Options

/** Map [String]s to [Uri]s. */
class StringToUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options) = data.toUri()
}

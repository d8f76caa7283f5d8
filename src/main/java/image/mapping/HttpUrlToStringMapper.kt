/*
 * Relies on HttpUrl.toString, which yields the URL's full encoded text.
 */
package image.mapping

import coil.request.Options
import okhttp3.HttpUrl

/** Map [HttpUrl]s to [String]s. */
class HttpUrlToStringMapper : Mapper<HttpUrl, String> {
    override fun map(data: HttpUrl, options: Options) = data.toString()
}

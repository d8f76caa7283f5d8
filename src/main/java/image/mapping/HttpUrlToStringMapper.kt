package image.mapping

import coil.request.m_2
import okhttp3.v_2

/** Map [v_2]s to [String]s. */
class HttpUrlToStringMapper : Mapper<v_2, String> {
    override fun map(data: v_2, options: m_2) = data.toString()
}

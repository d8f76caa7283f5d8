package utils

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.Util
import com.ixdador.player.lib.DataSourceDescription

object StreamFormatResolver {
    /**
     * The container the URI names (.mpd, .m3u8, .mp4); the declared format when the URI does not
     * tell.
     */
    fun resolve(uri: Uri, declared: DataSourceDescription.ContainerFormat): DataSourceDescription.ContainerFormat =
        when (Util.inferContentType(uri)) {
            C.CONTENT_TYPE_DASH -> DataSourceDescription.ContainerFormat.DASH
            C.CONTENT_TYPE_HLS -> DataSourceDescription.ContainerFormat.HLS
            else -> if (uri.lastPathSegment.orEmpty().endsWith(".mp4", ignoreCase = true)) {
                DataSourceDescription.ContainerFormat.MP4
            } else {
                declared
            }
        }
}

/*
 * Maps the player library's container and subtitle formats to ExoPlayer MIME type strings; fromUri
 * guesses a subtitle type from the file name instead.
 */
package utils

import android.net.Uri
import com.google.android.exoplayer2.util.MimeTypes
import com.ixdador.player.lib.DataSourceDescription

object MimeTypeResolver {
    fun fromStreamFormat(format: DataSourceDescription.ContainerFormat): String = when (format) {
        DataSourceDescription.ContainerFormat.DASH -> MimeTypes.APPLICATION_MPD
        DataSourceDescription.ContainerFormat.HLS -> MimeTypes.APPLICATION_M3U8
        DataSourceDescription.ContainerFormat.MP4 -> MimeTypes.VIDEO_MP4
    }

    fun fromSubtitleFormat(format: DataSourceDescription.SubtitleFormat): String = when (format) {
        DataSourceDescription.SubtitleFormat.VTT -> MimeTypes.TEXT_VTT
        DataSourceDescription.SubtitleFormat.XSSA -> MimeTypes.TEXT_SSA
        DataSourceDescription.SubtitleFormat.TTML -> MimeTypes.APPLICATION_TTML
    }

    /**
     * Guesses a subtitle MIME type from the file extension of the URI path; WebVTT otherwise.
     */
    fun fromUri(uri: Uri): String {
        // Lower-casing makes the extension check case-blind, so "subs.ASS" gives SSA; a URI with
        // no path segment becomes empty and falls through to WebVTT.
        val path = uri.lastPathSegment.orEmpty().lowercase()
        return when {
            path.endsWith(".ssa") || path.endsWith(".ass") -> MimeTypes.TEXT_SSA
            // Any .xml file name is taken as TTML.
            path.endsWith(".ttml") || path.endsWith(".dfxp") || path.endsWith(".xml") -> MimeTypes.APPLICATION_TTML
            else -> MimeTypes.TEXT_VTT
        }
    }
}

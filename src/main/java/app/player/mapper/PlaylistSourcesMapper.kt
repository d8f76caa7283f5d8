/*
 * Turns a product playlist response into the URLs and subtitles the player needs, putting an empty
 * string or an empty map in place of anything missing.
 */
package app.player.mapper

import android.net.Uri
import pl.draribex.mobile.data.source.ixdador.replaceQueryParameter
import pl.draribex.mobile.data.source.ixdador.service.pojo.playlist.ProductPlayListPojo
import pl.draribex.mobile.data.source.utils.normalizeUrl
import pl.draribex.mobile.domain.model.player.ProductPlayList

object PlaylistSourcesMapper {

    fun toPlayerSources(
        pojoModel: ProductPlayListPojo,
        videoSessionId: String
    ): ProductPlayList {
        // Only the first entry of each source list is used. The Widevine URL gets its
        // videoSessionId query parameter replaced with the given id. Subtitles without a language
        // or source are dropped, and with duplicate languages toMap keeps the last.
        return ProductPlayList(
            dashUrl = pojoModel.sources?.dashSources?.getOrNull(0)?.src
                ?.normalizeUrl().orEmpty(),
            dashHevcUrl = pojoModel.sources?.dashHevcSources?.getOrNull(0)?.src
                ?.normalizeUrl().orEmpty(),
            drmUrl = pojoModel.drm?.wideVine?.src
                ?.let { Uri.parse(it).replaceQueryParameter("videoSessionId", videoSessionId).toString() }
                .orEmpty(),
            mp4Url = pojoModel.sources?.mp4Sources?.getOrNull(0)?.src
                ?.normalizeUrl().orEmpty(),
            subtitles = pojoModel.subtitles
                ?.filter { subtitle -> subtitle.language != null && subtitle.src != null }
                ?.map { subtitle -> subtitle.language!! to subtitle.src!!.normalizeUrl() }
                ?.toMap()
                .orEmpty()
        )
    }
}

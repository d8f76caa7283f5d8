/*
 * Groups per-format stream URLs with a subtitle map; empty, with blank strings and no subtitles,
 * is the PlaybackStartParams default.
 */
package pl.draribex.mobile.domain.model.player

data class ProductPlayList(
    val dashUrl: String,
    val dashHevcUrl: String,
    val drmUrl: String,
    val mp4Url: String,
    val subtitles: Map<String, String>,
) {
    companion object {
        val empty: ProductPlayList = ProductPlayList("", "", "", "", emptyMap())
    }
}

/*
 * Measurement metadata where every field defaults to null, so an instance can be partly filled.
 */
package playback

data class StatisticsParameters(val gemiusVideo: GemiusVideo? = null) {

    data class GemiusVideo(
        val fullTitle: String? = null,
        val episode: String? = null,
        val season: String? = null,
        val typology: String? = null
    )
}

/*
 * Holds optional video statistics fields; every property defaults to null, so each one may be
 * absent.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

data class StatisticsParametersPojo(
    val gemiusVideo: GemiusVideoPojo? = null
) {
    data class GemiusVideoPojo(
        val fullTitle: String? = null,
        val episode: String? = null,
        val season: String? = null,
        val typology: String? = null
    )
}

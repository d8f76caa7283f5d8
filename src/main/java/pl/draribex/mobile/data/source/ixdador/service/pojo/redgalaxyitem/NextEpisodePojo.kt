/*
 * Describes the next episode: its id, title, lead, episode number, duration, season number and
 * title, and serialId. Moshi fills each field by its JSON key, and a key that is absent leaves
 * null.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json

class NextEpisodePojo {

    @Json(name = "duration")
    internal var duration: Int? = null

    @Json(name = "episode")
    internal var episode: Int? = null

    @Json(name = "id")
    internal var id: Int? = null

    @Json(name = "lead")
    internal var lead: String? = null

    /**
     * The season number and season title are separate fields, so either one can be present without
     * the other.
     */
    @Json(name = "seasonNumber")
    internal var seasonNumber: Int? = null

    @Json(name = "seasonTitle")
    internal var seasonTitle: String? = null

    @Json(name = "serialId")
    internal var serialId: Int? = null

    @Json(name = "title")
    internal var title: String? = null
}

package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * Pairs an AgreementPojo with one version's content, description, id, start time and Boolean
 * value, and every field is nullable.
 */
class AgreementVersionPojo {

    @Json(name = "agreement")
    internal var agreement: AgreementPojo? = null

    @Json(name = "content")
    internal var content: String? = null

    @Json(name = "description")
    internal var description: String? = null

    @Json(name = "id")
    internal var id: Int? = null

    /**
     * Moshi has no built-in adapter for threetenbp ZonedDateTime, so it can only parse this field
     * through an adapter added for that type.
     */
    @Json(name = "since")
    internal var since: ZonedDateTime? = null

    @Json(name = "value")
    internal var value: Boolean? = null
}

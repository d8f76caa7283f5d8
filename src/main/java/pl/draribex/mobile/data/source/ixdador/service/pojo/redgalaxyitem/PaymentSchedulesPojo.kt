/*
 * Describes one payment schedule: whether it is active, its since and till ZonedDateTime bounds,
 * its duration values, its prices and the AgreementVersionPojo entries attached to it. Every field
 * is nullable.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

class PaymentSchedulesPojo {

    @Json(name = "active")
    internal var active: Boolean? = null

    @Json(name = "agreementVersions")
    internal var agreementVersions: List<AgreementVersionPojo>? = null

    /**
     * duration and startedAvailabilityDuration are both Long and are read from separate keys.
     */
    @Json(name = "duration")
    internal var duration: Long? = null

    @Json(name = "externalUid")
    internal var externalUid: String? = null

    @Json(name = "id")
    internal var id: Long? = null

    /**
     * Both the map and its values are nullable, so a price given as JSON null keeps its key and
     * maps to null.
     */
    @Json(name = "prices")
    internal var prices: Map<String, Int?>? = null

    @Json(name = "since")
    internal var since: ZonedDateTime? = null

    @Json(name = "startedAvailabilityDuration")
    internal var startedAvailabilityDuration: Long? = null

    @Json(name = "till")
    internal var till: ZonedDateTime? = null

    @Json(name = "type")
    internal var type: String? = null
}

/*
 * Mutable holder of one subscriber's account: contact and payment details, the session token, the
 * subscription end, the active profile id and the profile list. StatusPojo carries the account
 * flags and packet names.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.login

import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.data.source.ixdador.service.pojo.ProfilePojo

/**
 * Response of subscribers/detail and of the login calls.
 */
class SubscriberDetailPojo {
    /**
     * Only id and tester are non-nullable; they start at 0 and false.
     */
    var id: Int = 0
    var token: String? = null
    var tenant: String? = null
    var email: String? = null
    var firstName: String? = null
    var phone: String? = null
    var msisdn: String? = null
    var cardLastDigits: String? = null
    var crmPaymentSystem: String? = null
    var tester: Boolean = false
    var adBreakFree: Boolean? = null
    /**
     * A ZonedDateTime with its zone, unlike ProfilePojo.createdAt, which is a plain string.
     */
    var aboActiveTill: ZonedDateTime? = null
    var activeProfileId: Int? = null
    var logoutUri: String? = null
    var status: StatusPojo? = null
    var profiles: List<ProfilePojo>? = null

    data class StatusPojo(
        val suspended: Boolean?,
        val missingAgreements: Boolean?,
        val packetsNames: List<String>?,
    )

    /**
     * Response of subscribers/httpsession: epoch milliseconds.
     */
    data class HttpSessionPojo(
        val till: Long?,
        val now: Long?,
    )
}

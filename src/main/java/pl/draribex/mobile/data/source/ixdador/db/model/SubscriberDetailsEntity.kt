/*
 * Room table of subscriber account details keyed by id, mixing contact data and status flags with
 * nullable logout link, package names and subscription end time.
 */
package pl.draribex.mobile.data.source.ixdador.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.ZonedDateTime

@Entity
data class SubscriberDetailsEntity(
    @PrimaryKey var id: Int,
    var firstName: String,
    var email: String,
    var logoutUri: String? = null,
    var activeProfileId: Int,
    var cardLastDigits: String,
    var phone: String,
    var crmPaymentSystem: String,
    var isTester : Boolean,
    val statusMissingAgreements :Boolean,
    val statusSuspended: Boolean,
    val adBreakFree: Boolean,
    val packetsNames: String? = null,
    val aboActiveTill: ZonedDateTime? = null
) {
    companion object {
        /**
         * Role text constant; the row itself records tester status only through the isTester
         * boolean.
         */
        const val TESTER_ROLE ="TESTER"
    }
}

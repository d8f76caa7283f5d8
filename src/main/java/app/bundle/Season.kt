/*
 * Holds one season of a serial as a BaseItem over Episode that is also a ProgramInfo. Every
 * abstract BaseItem field and the payment overrides arrive as constructor parameters. The
 * forwarded Content2 properties therefore read them directly.
 */
package app.bundle

import app.payment.PaymentOffer
import playback.ProgramInfo
import app.model.programme.Episode
import org.threeten.bp.ZonedDateTime

data class Season(

        override val id: Int,
        override val title: String,
        override val since: ZonedDateTime,
        override val till: ZonedDateTime,
        override val serialTitle: String?,
        override val payableSince: ZonedDateTime?,
        override val payableTill: ZonedDateTime?,
        override val paymentSchedules: List<PaymentOffer>,
        override val loginRequired: Boolean,

        val number: Int,
        val displayNumber: String,
        val image3x4Uri: String,
        override val titleImageUri: String?,
        override val isAutoplay: Boolean,
        override val duration: Int?,

        override val artwork16x9Uri: String,
        override val artwork1x1Uri: String,

        val szarpId: String?,
        val websiteId: String?,

        val provider: String? = null,
        val showRecommendations: Boolean
) : BaseItem<Episode>(), ProgramInfo {
    /**
     * The type is fixed rather than passed in. Because it sits outside the primary constructor, it
     * takes no part in equals, hashCode or copy.
     */
    override val type = ContentType.SEASON
}

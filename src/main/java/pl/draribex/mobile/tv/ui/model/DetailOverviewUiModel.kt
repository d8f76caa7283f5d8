/*
 * Holds everything a detail overview screen shows about one content item (texts, flags, times,
 * images, advisors) as a read-only bundle with hand-written value equality. equals, hashCode and
 * toString each go through the constructor properties in the same order, so two instances built
 * from the same values compare equal, hash alike and print alike. It is not a data class, so there
 * is no copy or destructuring. Any property added to the constructor must also be added by hand to
 * all three methods and to EMPTY.
 */
package pl.draribex.mobile.tv.ui.model

import android.net.Uri
import app.model.Advisor
import playback.Content2
import org.threeten.bp.ZonedDateTime
import ui.preview.AvailabilityStatus

/**
 * Every property is a val, so showing something different means building a new instance. Defaults
 * exist only for the two visibility flags, isExtendedDescription, availability and isAutoplay, so
 * every other argument must be supplied.
 */
class DetailOverviewUiModel(
    val title: String,
    val originalTitle: String,
    val subtitle: String,
    val isOriginalTitleVisible: Boolean = true,
    val isMetaDataContainerVisible: Boolean = true,
    val lead: String,
    val description: String,
    val isExtendedDescription: Boolean = false,
    val isLoginRequired: Boolean,
    val isPayable: Boolean,
    val hasTrailer: Boolean,
    val rating: Int,
    val year: Int,
    val paymentSchedules: Boolean,
    val isPaid: Boolean,
    val infoPrice: String,
    val isPriceVisible: Boolean,
    val isHd: Boolean,
    val ageRatingImgResId: Int,
    val imageArt16x9Uri: String,
    val availability: String = "",
    val badge: AvailabilityStatus,
    val type: Content2.ContentType,
    val priceText: String,
    val isInFuture: Boolean,
    val catchUpTill: ZonedDateTime?,
    val since: ZonedDateTime?,
    val till: ZonedDateTime?,
    val titleImageUri: Uri?,
    val isAutoplay: Boolean = false,
    val bookmarkWatchedTime: Int?,
    val duration: Int?,
    val advisorList: List<Advisor>,
    val channel: String,
    val isHdOrUhd: String,
    val isPlayable: Boolean,
    val showRecommendations: Boolean
) {
    /**
     * Returns false at the first property that differs, checking in constructor order. Strings,
     * Ints and Booleans compare by value, and the other types compare through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        // Identity shortcut that skips all the property comparisons when both references are the
        // same object.
        if (this === other) return true
        // The class is final, so this is-check admits only DetailOverviewUiModel itself and
        // rejects null.
        if (other !is DetailOverviewUiModel) return false

        if (title != other.title) return false
        if (originalTitle != other.originalTitle) return false
        if (subtitle != other.subtitle) return false
        if (isOriginalTitleVisible != other.isOriginalTitleVisible) return false
        if (isMetaDataContainerVisible != other.isMetaDataContainerVisible) return false
        if (lead != other.lead) return false
        if (description != other.description) return false
        if (isExtendedDescription != other.isExtendedDescription) return false
        if (isLoginRequired != other.isLoginRequired) return false
        if (isPayable != other.isPayable) return false
        if (hasTrailer != other.hasTrailer) return false
        if (rating != other.rating) return false
        if (year != other.year) return false
        if (paymentSchedules != other.paymentSchedules) return false
        if (isPaid != other.isPaid) return false
        if (infoPrice != other.infoPrice) return false
        if (isPriceVisible != other.isPriceVisible) return false
        if (isHd != other.isHd) return false
        if (ageRatingImgResId != other.ageRatingImgResId) return false
        if (imageArt16x9Uri != other.imageArt16x9Uri) return false
        if (availability != other.availability) return false
        if (badge != other.badge) return false
        if (type != other.type) return false
        if (priceText != other.priceText) return false
        if (isInFuture != other.isInFuture) return false
        // ZonedDateTime equality compares local date-time, offset and zone, so the same instant
        // expressed in another zone makes the two models unequal.
        if (catchUpTill != other.catchUpTill) return false
        if (since != other.since) return false
        if (till != other.till) return false
        if (titleImageUri != other.titleImageUri) return false
        if (isAutoplay != other.isAutoplay) return false
        if (bookmarkWatchedTime != other.bookmarkWatchedTime) return false
        if (duration != other.duration) return false
        // List equality compares size and then elements in order, so the same advisors in a
        // different order count as a difference.
        if (advisorList != other.advisorList) return false
        if (channel != other.channel) return false
        if (isHdOrUhd != other.isHdOrUhd) return false
        if (isPlayable != other.isPlayable) return false
        if (showRecommendations != other.showRecommendations) return false

        return true
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        // Uses the 31-multiplier fold over exactly the properties equals checks, so equal models
        // always get equal hashes, and Int overflow simply wraps. For example, if title hashes to
        // 1 and originalTitle to 2, result is 31 * 1 + 2 = 33 after the next line.
        var result = title.hashCode()
        result = 31 * result + originalTitle.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (if (isOriginalTitleVisible) 1 else 0)
        result = 31 * result + (if (isMetaDataContainerVisible) 1 else 0)
        result = 31 * result + lead.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (if (isExtendedDescription) 1 else 0)
        result = 31 * result + (if (isLoginRequired) 1 else 0)
        result = 31 * result + (if (isPayable) 1 else 0)
        result = 31 * result + (if (hasTrailer) 1 else 0)
        result = 31 * result + rating
        result = 31 * result + year
        result = 31 * result + (if (paymentSchedules) 1 else 0)
        result = 31 * result + (if (isPaid) 1 else 0)
        result = 31 * result + infoPrice.hashCode()
        result = 31 * result + (if (isPriceVisible) 1 else 0)
        result = 31 * result + (if (isHd) 1 else 0)
        result = 31 * result + ageRatingImgResId
        result = 31 * result + imageArt16x9Uri.hashCode()
        result = 31 * result + availability.hashCode()
        result = 31 * result + badge.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + priceText.hashCode()
        result = 31 * result + (if (isInFuture) 1 else 0)
        // Null timestamps and a null title image Uri each contribute 0.
        result = 31 * result + (catchUpTill?.hashCode() ?: 0)
        result = 31 * result + (since?.hashCode() ?: 0)
        result = 31 * result + (till?.hashCode() ?: 0)
        result = 31 * result + (titleImageUri?.hashCode() ?: 0)
        result = 31 * result + (if (isAutoplay) 1 else 0)
        // A null bookmark time and a bookmark time of 0 hash alike, and likewise for duration, but
        // equals still tells them apart, so this only causes a hash collision.
        result = 31 * result + (bookmarkWatchedTime ?: 0)
        result = 31 * result + (duration ?: 0)
        result = 31 * result + advisorList.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + isHdOrUhd.hashCode()
        result = 31 * result + (if (isPlayable) 1 else 0)
        result = 31 * result + (if (showRecommendations) 1 else 0)
        return result
    }

    /**
     * Prints every property in constructor order in the ClassName(name=value, ...) form, including
     * the full description text.
     */
    override fun toString(): String =
        "DetailOverviewUiModel(title=$title, originalTitle=$originalTitle, subtitle=$subtitle" +
            ", isOriginalTitleVisible=$isOriginalTitleVisible, isMetaDataContainerVisible=$isMetaDataContainerVisible" +
            ", lead=$lead, description=$description, isExtendedDescription=$isExtendedDescription" +
            ", isLoginRequired=$isLoginRequired, isPayable=$isPayable, hasTrailer=$hasTrailer, rating=$rating" +
            ", year=$year, paymentSchedules=$paymentSchedules, isPaid=$isPaid, infoPrice=$infoPrice" +
            ", isPriceVisible=$isPriceVisible, isHd=$isHd, ageRatingImgResId=$ageRatingImgResId" +
            ", imageArt16x9Uri=$imageArt16x9Uri, availability=$availability, badge=$badge, type=$type" +
            ", priceText=$priceText, isInFuture=$isInFuture, catchUpTill=$catchUpTill, since=$since, till=$till" +
            ", titleImageUri=$titleImageUri, isAutoplay=$isAutoplay, bookmarkWatchedTime=$bookmarkWatchedTime" +
            ", duration=$duration, advisorList=$advisorList, channel=$channel, isHdOrUhd=$isHdOrUhd" +
            ", isPlayable=$isPlayable, showRecommendations=$showRecommendations)"

    companion object {
        /**
         * Shared placeholder instance with empty strings, both visibility flags true and the other
         * flags false, nulls for the times, title image, bookmark and duration, an UNKNOWN badge
         * and a NOT_KNOWN type. Most arguments are positional and follow constructor order, so
         * reordering same-typed parameters, such as the leading strings, would silently shift
         * values here.
         */
        val EMPTY = DetailOverviewUiModel(
            "",
            "",
            "",
            true,
            true,
            "",
            "",
            false,
            isLoginRequired = false,
            isPayable = false,
            hasTrailer = false,
            rating = -2,
            year = 0,
            paymentSchedules = false,
            isPaid = false,
            "",
            isPriceVisible = false,
            isHd = false,
            0,
            "",
            availability = "",
            AvailabilityStatus.UNKNOWN,
            Content2.ContentType.NOT_KNOWN,
            "",
            isInFuture = false,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            emptyList(),
            "",
            "",
            isPlayable = false,
            false
        )
    }
}

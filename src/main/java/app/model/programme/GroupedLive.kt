/*
 * Bundles several live sources of one programme into a single ProgrammeBase and lets callers
 * switch between them by setting selectedIndex. The list must be non-empty, because every base
 * constructor argument reads liveSources.first(), which throws NoSuchElementException on an empty
 * list. When the selected index is out of range, most getters fall back to the base values. A few
 * fall back to the first source's own getter, or to null or false. The creator must assign
 * extraProducers, extraComposers, posterUrl and overrideTitle before these are read.
 */
package app.model.programme

import app.bundle.Actor
import app.model.AudioType
import app.model.Category
import app.model.Destination
import app.model.DisplaySchedule
import app.payment.PaymentOffer
import org.threeten.bp.ZonedDateTime

// The base values are taken from the first source; the getters below prefer the selected source.
data class GroupedLive(
    private val liveSources: List<ProgrammeBase>,
    override val seasonNumber: Int,
    override val episodeNumber: Int,
    override val showRecommendations: Boolean
) : ProgrammeBase(
    liveSources.first().programmeId,
    liveSources.first().type,
    liveSources.first().title,
    liveSources.first().since,
    liveSources.first().till,
    liveSources.first().channelName,
    liveSources.first().displaySchedules,
    liveSources.first().isOnAir,
    liveSources.first().isCatchupAllowedFlag,
    liveSources.first().isPreviewableFlag,
    liveSources.first().isAvailableFlag,
    liveSources.first().channelNumber,
    liveSources.first().previewDataUrl,
    liveSources.first().streamLocation,
    liveSources.first().durationMinutes,
    liveSources.first().isEncrypted,
    liveSources.first().isAdult,
    liveSources.first().lead,
    liveSources.first().description,
    liveSources.first().image3x4Uri,
    liveSources.first().ageRating,
    liveSources.first().logoImageUri,
    liveSources.first().imageCover16x9Uri,
    liveSources.first().imageArt16x9Uri,
    liveSources.first().image1x1Uri,
    liveSources.first().genres,
    liveSources.first().tags,
    liveSources.first().actors,
    liveSources.first().directors,
    liveSources.first().mainCategory,
    liveSources.first().isFeatured,
    liveSources.first().isNew,
    liveSources.first().isHighlighted,
    liveSources.first().availableFrom,
    liveSources.first().availableUntil,
    liveSources.first().paymentSchedules,
    liveSources.first().isFree,
    liveSources.first().countries,
    liveSources.first().screenWriters,
    liveSources.first().audioLanguages,
    liveSources.first().subtitleLanguages,
    liveSources.first().platforms,
    liveSources.first().producers,
    liveSources.first().composers,
    liveSources.first().originalTitle,
    liveSources.first().isFreeTrial,
    liveSources.first().groupingName,
    liveSources.first().seriesTitle,
    liveSources.first().artwork16x9Uri,
    liveSources.first().artwork1x1Uri,
    liveSources.first().advisorList,
    liveSources.first().groupingKey,
    liveSources.first().startTimestamp,
    liveSources.first().sourceType
) {

    // Not bounds-checked: a negative or too-large value makes selectedSource null. For example,
    // with two sources an index of 2 sends title to super.title. Because it is a body property,
    // the data class's equals, hashCode and copy leave it out. So copy() restarts at 0 with every
    // lateinit property unassigned.
    var selectedIndex: Int = 0
    // The lateinit fields must be assigned before producerNames or credits are read. Otherwise Kotlin throws
    // UninitializedPropertyAccessException.
    override lateinit var posterUrl: String
    // overrideTitle and the posterUrl above replace the nullable interface defaults with non-null
    // lateinit values, so reading either one before assignment also throws.
    override lateinit var overrideTitle: String
    // Replaces the sources' producer lists outright: producerNames returns this list no matter
    // which source is selected.
    public lateinit var extraProducers: List<String>
    // Backs credits in the same way, in place of the selected source's composers.
    lateinit var extraComposers: List<String>

    // toList() builds a new list on each read, so callers get their own copy and repeated reads
    // return separate instances.
    val sources: List<ProgrammeBase>
        get() = liveSources.toList()

    // getOrNull turns an out-of-range selectedIndex into null, which triggers each getter's
    // fallback.
    val selectedSource: ProgrammeBase?
        get() = liveSources.getOrNull(selectedIndex)

    override val isAvailable: Boolean get() = selectedSource?.isAvailable ?: super.isAvailable

    override val isAvailable2: Boolean get() = showRecommendations

    override val availability: Map<AudioType, List<String>> get() = selectedSource?.availability ?: super.availability

    override val isCatchupAllowed: Boolean get() = selectedSource?.isCatchupAllowed ?: super.isCatchupAllowed

    override val cast: List<String> get() = selectedSource?.cast ?: super.cast

    override val channelNumber: Int get() = selectedSource?.channelNumber ?: super.channelNumber

    override val schedule: ZonedDateTime get() = selectedSource?.schedule ?: super.schedule

    override val isPremium: Boolean get() = selectedSource?.isPremium ?: super.isPremium

    override val isDownloadable: Boolean get() = selectedSource?.isDownloadable ?: super.isDownloadable

    // No fallback here: an out-of-range selection yields null rather than the first source's
    // availableUntil.
    override val endTime: ZonedDateTime? get() = selectedSource?.endTime

    override val isVisible: Boolean get() = selectedSource?.isVisible ?: super.isVisible

    override val serialId: Int get() = selectedSource?.serialId ?: super.serialId

    override val imageUrl: String? get() = selectedSource?.imageUrl ?: super.imageUrl

    override val isBookmarked: Boolean get() = selectedSource?.isBookmarked ?: false

    override val name: String get() = selectedSource?.name ?: super.name

    override val code: String get() = selectedSource?.code ?: super.code

    override val chapters: List<DisplaySchedule> get() = selectedSource?.chapters ?: super.chapters

    // Falls back to the first source's own getter rather than super, because ProgrammeBase returns
    // an empty string here while a subclass source may supply a value.
    override val streamUrl2: String get() = selectedSource?.streamUrl2 ?: liveSources.first().streamUrl2

    override val pathSegments: List<String> get() = selectedSource?.pathSegments ?: super.pathSegments

    override val streamUrl: String get() = selectedSource?.streamUrl ?: super.streamUrl

    // Like streamUrl2, falls back to the first source's own getter rather than to super.
    override val metadataValue: Destination? get() = selectedSource?.metadataValue ?: liveSources.first().metadataValue

    override val channel: Category get() = selectedSource?.channel ?: super.channel

    override val description: String get() = selectedSource?.description ?: super.description

    // Routed through serialId, so it follows the selected source. For a plain ProgrammeBase source
    // that value is durationMinutes, so 45 minutes gives a duration of 45.
    override val duration: Int get() = serialId

    override val id: Int get() = selectedSource?.id ?: super.id

    override val title: String get() = selectedSource?.title ?: super.title

    override val type: playback.Content2.ContentType get() = selectedSource?.type ?: super.type

    override val thumbnail: String get() = selectedSource?.thumbnail ?: super.thumbnail

    // Checks all sources, not just the selected one. It is true when at least one source is
    // DVB_LIVE and none is OTT_LIVE. For example, [DVB_LIVE, DVB_PROGRAMME] gives true, while
    // [DVB_LIVE, OTT_LIVE] and an all-OTT list both give false.
    public val isLiveOnly: Boolean get() = hasDvbLive() && !hasOttLive()

    override val countryNames: List<String> get() = selectedSource?.countryNames ?: super.countryNames

    override val position: Int get() = selectedSource?.position ?: super.position

    override val rating: String get() = selectedSource?.rating ?: super.rating

    override val producerNames: List<String> get() = extraProducers

    // Falls back to the first source's own metadataUrl, whose interface default is an empty
    // string.
    override val metadataUrl: String get() = selectedSource?.metadataUrl ?: liveSources.first().metadataUrl

    override val subtitles: List<String> get() = selectedSource?.subtitles ?: super.subtitles

    override val sections: List<PaymentOffer> get() = selectedSource?.sections ?: super.sections

    override val url: String get() = selectedSource?.url ?: super.url

    override val window: ZonedDateTime get() = selectedSource?.window ?: super.window

    override val availableLanguages: List<String> get() = selectedSource?.availableLanguages ?: super.availableLanguages

    override val highlights: List<String> get() = selectedSource?.highlights ?: super.highlights

    override val markers: List<Actor> get() = selectedSource?.markers ?: super.markers

    override val isPreviewable: Boolean get() = selectedSource?.isPreviewable ?: super.isPreviewable

    override val credits: List<String> get() = extraComposers

    // Like endTime, yields null when no source is selected.
    override val startTime: ZonedDateTime? get() = selectedSource?.startTime

    fun hasDvbLive(): Boolean = liveSources.any { it.type == playback.Content2.ContentType.DVB_LIVE }

    fun hasOttLive(): Boolean = liveSources.any { it.type == playback.Content2.ContentType.OTT_LIVE }
}

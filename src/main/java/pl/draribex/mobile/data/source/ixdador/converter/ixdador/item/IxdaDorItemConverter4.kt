/*
 * Converts an IxdaDorItemPojo into a Programme in a single expression, replacing nulls with fixed
 * fallbacks. Anything beyond a simple default is handed off. IxdaDorItemConverter5 builds the
 * display schedules and platform types, MainCategoryMapper the main category, DeeplinkParser the
 * deeplink and AdvisorConverter the advisor list, while the pojo's own image helpers pick each
 * image URI. The object holds only constants, so conversions share no state and need no call
 * order.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.bundle.Actor
import app.model.Category
import app.mapping.DeeplinkParser
import app.mapping.MainCategoryMapper
import app.mapping.ModelMapper
import org.threeten.bp.Duration
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get16x9
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import app.model.programme.Programme
import app.schedule.time.maxOfDay
import app.schedule.time.minOfDay

/**
 * Maps a IxdaDorItemPojo to a Programme. Missing flags become false, missing text becomes "",
 * and missing lists become empty. Missing numbers get the fixed fallbacks below, so most fields
 * are never null.
 */
internal object IxdaDorItemConverter4 : ModelMapper<Void, IxdaDorItemPojo, Programme> {
    /**
     * Fallback for both id and liveRank when the pojo's id or programRecordingId is null. Callers
     * then see this constant instead of null and cannot tell a missing value from a real one that
     * equals it.
     */
    private const val DEFAULT_ID = -123
    /**
     * Assigned to catchupTillTime for every item, whatever the pojo contains, because no pojo
     * field is read for it.
     */
    private const val DEFAULT_CONTENT_ID = -100L
    /**
     * A missing since or till falls back to the DayBounds limits, so an item without times spans
     * the whole day. Duration, though, is computed from the raw since and till, and is 0 when either
     * is missing. For example, 20:00 to 21:30 gives 5,400,000 ms, which becomes 5400 seconds.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Programme {
        // Inside run the pojo is the receiver. Bare names such as id, live or rating read pojo
        // properties, the image calls resolve against it, and the this passed to
        // IxdaDorItemConverter5.displaySchedules is the pojo itself.
        return pojoModel.run {
            // Argument names are Programme parameters and right-hand names are pojo fields, so
            // rating = null clears the Programme's rating while the pojo's rating feeds
            // timeShiftMode with -1 as fallback. Name lists built with mapNotNull drop entries
            // whose name is null, but actors and platforms map every entry. durationSeconds
            // divides the millisecond count as an Int, so 90,500 ms truncates to 90, and a till
            // before since gives a negative value. liveType is empty when relatedVod, season or
            // serial is null.
            Programme(
                id = id ?: DEFAULT_ID,
                type = type.mapItemType(),
                title = title.orEmpty(),
                since = since ?: minOfDay,
                till = till ?: maxOfDay,
                displaySchedules = IxdaDorItemConverter5.displaySchedules(this),
                rating = null,
                catchupEnabled = isEvent ?: false,
                recordable = hasAudio ?: false,
                restartable = hasVideo ?: false,
                adult = hasTrailer ?: false,
                timeShiftMode = rating ?: -1,
                logoImageUri = logoOrImage16x9(),
                imageCover16x9Uri = imageFor16x9(),
                imageArt16x9Uri = wideImage16x9(),
                image1x1Uri = thumbnail1x1(),
                genres = genres?.mapNotNull { it.name } ?: emptyList(),
                mainCategory = relatedVod?.mainCategory?.let(MainCategoryMapper::convert)
                    ?: Category.empty,
                lead = lead.orEmpty(),
                description = description.orEmpty(),
                image3x4Uri = cover3x4(),
                runtime = year ?: 0,
                actors = actors?.map { Actor(it.id, it.name, it.role) } ?: emptyList(),
                directors = directors?.mapNotNull { it.name }.orEmpty(),
                hasCatchup = originals ?: false,
                hasDeeplink = onlyOnTvPlayPremium ?: false,
                hasLive = specialOffer ?: false,
                countries = countries?.mapNotNull { it.name }.orEmpty(),
                screenWriters = scriptwriters?.mapNotNull { it.name }.orEmpty(),
                startOver = isHd ?: false,
                pausable = isUhd ?: false,
                liveIndex = live?.id ?: 0,
                ottLiveTitle = live?.title.orEmpty(),
                ottLiveColor = live?.color.orEmpty(),
                live = live?.active ?: false,
                liveRank = programRecordingId ?: DEFAULT_ID,
                catchupTillTime = DEFAULT_CONTENT_ID,
                catchupTill = catchupTill ?: minOfDay,
                sinceTime = since ?: minOfDay,
                tillTime = till ?: maxOfDay,
                // seconds between since and till
                durationSeconds = since?.let { s -> till?.let { t -> Duration.between(s, t).toMillis().toInt() / 1000 } } ?: 0,
                deeplink = DeeplinkParser.parseDeeplink(urlApp),
                platforms = platforms?.map { IxdaDorItemConverter5.toPlatformType(it.name) }
                    ?: emptyList(),
                producers = producers?.mapNotNull { it.name } ?: emptyList(),
                composers = composers?.mapNotNull { it.name }.orEmpty(),
                originalTitle = originalTitle.orEmpty(),
                ageRatingText = titleImages?.get16x9(),
                hasArtwork = isAutoplay,
                artwork16x9Uri = artwork16x9(),
                artwork1x1Uri = artwork1x1(),
                advisorList = AdvisorConverter.convertAll(advisors),
                additionalInfo = szarpId,
                additionalDetails = websiteId,
                additionalNote = provider?.key,
                featured = showRecommendations,
                liveType = relatedVod?.season?.serial?.type ?: "",
            )
        }
    }
}

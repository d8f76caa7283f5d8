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
     * Fallback when id or programRecordingId is absent.
     */
    private const val DEFAULT_ID = -123
    /**
     * vodContentId is always this value; convert never reads a content id from the pojo.
     */
    private const val DEFAULT_CONTENT_ID = -100L
    /**
     * A missing since or till falls back to the DayBounds limits, so an item without times spans
     * the whole day. Duration, though, is computed from the raw since and till, not from these
     * fallbacks. For example, 20:00 to 21:30 gives 5,400,000 ms, which becomes 5400 seconds.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Programme {
        // run makes the pojo the receiver, so its fields read unqualified and `this` is what the
        // text and schedule mappers receive.
        return pojoModel.run {
            // mainCategory and seriesType come only through relatedVod; without it they are
            // Category.empty and "".
            Programme(
                id = id ?: DEFAULT_ID,
                contentType = type.mapItemType(),
                name = title.orEmpty(),
                since = since ?: minOfDay,
                till = till ?: maxOfDay,
                displaySchedules = IxdaDorItemConverter5.displaySchedules(this),
                fadeOutTime = null,
                eventMode = isEvent ?: false,
                hasAudioDescription = hasAudio ?: false,
                hasSelfVideo = hasVideo ?: false,
                hasContentInfo = hasTrailer ?: false,
                contentRating = rating ?: -1,
                titleLine3 = ItemTextMapper.titleLine3(this),
                titleLine4 = ItemTextMapper.titleLine4(this),
                titleLine5 = ItemTextMapper.titleLine5(this),
                titleLine6 = ItemTextMapper.titleLine6(this),
                genres = genres?.mapNotNull { it.name } ?: emptyList(),
                mainCategory = relatedVod?.mainCategory?.let(MainCategoryMapper::convert)
                    ?: Category.empty,
                lead = lead.orEmpty(),
                description = description.orEmpty(),
                descriptionFirstParagraph = ItemTextMapper.descriptionFirstParagraph(this),
                year = year ?: 0,
                actors = actors?.map { Actor(it.id, it.name, it.role) } ?: emptyList(),
                directors = directors?.mapNotNull { it.name }.orEmpty(),
                originals = originals ?: false,
                onlyOnTvPlayPremium = onlyOnTvPlayPremium ?: false,
                specialOffer = specialOffer ?: false,
                countries = countries?.mapNotNull { it.name }.orEmpty(),
                scenarists = scriptwriters?.mapNotNull { it.name }.orEmpty(),
                isHd = isHd ?: false,
                isUhd = isUhd ?: false,
                liveId = live?.id ?: 0,
                liveTitle = live?.title.orEmpty(),
                liveColor = live?.color.orEmpty(),
                liveActive = live?.active ?: false,
                programRecordingId = programRecordingId ?: DEFAULT_ID,
                vodContentId = DEFAULT_CONTENT_ID,
                availabilityTime = catchupTill ?: minOfDay,
                catchupSince = since ?: minOfDay,
                catchupTill = till ?: minOfDay,
                // seconds between since and till
                duration = Duration.between(since, till).toMillis().toInt() / 1000,
                deeplink = DeeplinkParser.parseDeeplink(urlApp),
                vodPlatforms = platforms?.map { IxdaDorItemConverter5.toPlatformType(it.name) }
                    ?: emptyList(),
                producers = producers?.mapNotNull { it.name } ?: emptyList(),
                composers = composers?.mapNotNull { it.name }.orEmpty(),
                originalTitle = originalTitle.orEmpty(),
                titleImageUrl = titleImages?.get16x9(),
                autoPlay = isAutoplay,
                titleLine7 = ItemTextMapper.titleLine7(this),
                titleLine8 = ItemTextMapper.titleLine8(this),
                advisors = AdvisorConverter.convertAll(advisors),
                szarpId = szarpId,
                websiteId = websiteId,
                providerKey = provider?.key,
                showRecommendations = showRecommendations,
                seriesType = relatedVod?.season?.serial?.type ?: "",
            )
        }
    }
}

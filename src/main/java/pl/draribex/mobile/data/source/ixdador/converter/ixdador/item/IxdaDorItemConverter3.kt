/*
 * Turns one raw item into an OttLive, replacing each missing scalar with a fixed default and each
 * missing list with an empty list, and passing the remaining fields through as they arrive. Name
 * lists keep only entries that have a name. It also searches the injected StreamApi history for an
 * entry with the same DVB-T id and stores that entry's id as channelId. The StreamApi is resolved
 * through Koin on first use, so Koin must be started before pojoToDomain is first called.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.mapping.DeeplinkParser
import app.mapping.MainCategoryMapper
import app.mapping.ModelMapper
import app.mapping.PaymentScheduleMapper
import app.model.Category
import app.bundle.Actor
import app.model.programme.ProgrammeBase
import app.schedule.time.maxOfDay
import app.schedule.time.minOfDay
import model.OttLive
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get16x9
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.mobile.data.source.utils.normalizeUrl
import repository.StreamApi

/**
 * Maps one IxdaDorItemPojo to an OttLive. It is a KoinComponent only so that the catch-up lookup
 * can reach the injected StreamApi.
 */
internal object IxdaDorItemConverter3 : ModelMapper<Void, IxdaDorItemPojo, ProgrammeBase>, KoinComponent {

    /**
     * Every call reads the whole repository history, even when the item has no DVB-T id.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): ProgrammeBase {
        // A missing id becomes the fixed value -123, so the result always has a non-null id.
        val id = pojoModel.id ?: -123
        val title = pojoModel.title ?: ""
        // The fallback runs in order: dvbGroupingName, then title, then empty. For example, with
        // dvbGroupingName null and title "News", the grouping name is "News".
        val groupingName = pojoModel.dvbGroupingName ?: pojoModel.title ?: ""
        val since = pojoModel.since ?: minOfDay
        val till = pojoModel.till ?: maxOfDay
        val displaySchedules = IxdaDorItemConverter5.displaySchedules(pojoModel)
        val duration = pojoModel.duration ?: 0
        // A missing rating becomes -1, not 0.
        val rating = pojoModel.rating ?: -1
        val lead = pojoModel.lead ?: ""
        val image16x9 = pojoModel.imageFor16x9()
        val wideImage = pojoModel.wideImage16x9()
        val thumbnail1x1 = pojoModel.thumbnail1x1()
        val hasAudio = pojoModel.hasAudio ?: false
        val hasVideo = pojoModel.hasVideo ?: false
        val stripesDescription = pojoModel.stripesDescriptionUrl?.normalizeUrl() ?: ""
        // A null genre list gives an empty list, and mapNotNull drops genres without a name. For
        // example, the names ["Drama", null] give ["Drama"].
        val genres = pojoModel.genres?.mapNotNull { it.name } ?: emptyList()
        val tags = pojoModel.tags?.mapNotNull { it.name } ?: emptyList()
        val isEvent = pojoModel.isEvent ?: false
        val cover = pojoModel.cover3x4()
        val description = pojoModel.description ?: ""
        val year = pojoModel.year ?: 0
        // With no main category, the result gets Category.empty rather than null.
        val mainCategory = pojoModel.mainCategory?.let { MainCategoryMapper.pojoToDomain(it) } ?: Category.empty
        val logoOrImage = pojoModel.logoOrImage16x9()
        val trailer = pojoModel.hasTrailer ?: false
        val directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList()
        // Unlike the name lists, map keeps every actor entry, with one Actor for each entry
        // whatever its fields hold.
        val actors = pojoModel.actors?.map { Actor(it.id, it.name, it.role) } ?: emptyList()
        // The payment window bounds have no default and go to OttLive as they are, null included.
        val payableSince = pojoModel.payableSince
        val payableTill = pojoModel.payableTill
        val payableSchedules = pojoModel.paymentSchedules?.map { PaymentScheduleMapper.pojoToDomain(it) } ?: emptyList()
        val isOriginals = pojoModel.originals ?: false
        val onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false
        val isSpecialOffer = pojoModel.specialOffer ?: false
        val isLoginRequired = pojoModel.loginRequired ?: false
        // This flag defaults to true, while every other boolean flag here defaults to false.
        val isVisibleOnEpg = pojoModel.visibleOnEpg ?: true
        val countries = pojoModel.countries?.mapNotNull { it.name } ?: emptyList()
        val scriptwriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList()
        val deeplink = DeeplinkParser.parseDeeplink(pojoModel.urlApp)
        // Each platform entry yields one platform type, and none are dropped here.
        val platforms = pojoModel.platforms?.map { platformPojo -> IxdaDorItemConverter5.toPlatformType(platformPojo.name) } ?: emptyList()
        val producers = pojoModel.producers?.mapNotNull { it.name } ?: emptyList()
        val composers = pojoModel.composers?.mapNotNull { it.name } ?: emptyList()
        val originalTitle = pojoModel.originalTitle ?: ""
        // The title image is left null when there are no title images.
        val titleImageUrl = pojoModel.titleImages?.get16x9()
        // The fields from here to dvbtId have no fallback, so a missing value reaches the result
        // as it arrived.
        val autoplay = pojoModel.isAutoplay
        val artwork16x9 = pojoModel.artwork16x9()
        val artwork1x1 = pojoModel.artwork1x1()
        val advisors = AdvisorConverter.convertAll(pojoModel.advisors)
        val szarpId = pojoModel.szarpId
        val websiteId = pojoModel.websiteId
        val providerKey = pojoModel.provider?.key
        val backgroundColor = pojoModel.backgroundColor
        val showRecommendations = pojoModel.showRecommendations
        val liveType = pojoModel.liveType
        val dvbtId = pojoModel.dvbtId

        // Id of the first repository entry whose DVB-T id matches this item, if any
        val catchupId = repository.getHistory().firstOrNull { dvbtId != null && it.dvbtId == dvbtId }?.id

        // The result is always an OttLive. serialTitle is always null, and the matched history id goes
        // into channelId.
        return OttLive(
            id = id,
            title = title,
            since = since,
            till = till,
            serialTitle = null,
            displaySchedules = displaySchedules,
            isEventProgramme = isEvent,
            hasAudio = hasAudio,
            hasVideo = hasVideo,
            hasTrailer = trailer,
            contentRating = rating,
            previewDataUrl = stripesDescription,
            duration = duration,
            lead = lead,
            description = description,
            image3x4Uri = cover,
            year = year,
            logoImageUri = logoOrImage,
            imageCover16x9Uri = image16x9,
            imageArt16x9Uri = wideImage,
            image1x1Uri = thumbnail1x1,
            genres = genres,
            tags = tags,
            actors = actors,
            directors = directors,
            mainCategory = mainCategory,
            originals = isOriginals,
            onlyOnTvPlayPremium = onlyOnTvPlayPremium,
            specialOffer = isSpecialOffer,
            payableSince = payableSince,
            payableTill = payableTill,
            paymentSchedules = payableSchedules,
            loginRequired = isLoginRequired,
            visibleOnEpg = isVisibleOnEpg,
            groupingName = groupingName,
            screenWriters = scriptwriters,
            countries = countries,
            deeplink = deeplink,
            platforms = platforms,
            producers = producers,
            composers = composers,
            originalTitle = originalTitle,
            titleImageUri = titleImageUrl,
            isAutoplay = autoplay,
            artwork16x9Uri = artwork16x9,
            artwork1x1Uri = artwork1x1,
            advisorList = advisors,
            szarpId = szarpId,
            websiteId = websiteId,
            providerKey = providerKey,
            backgroundColor = backgroundColor,
            showRecommendations = showRecommendations,
            channelId = catchupId,
            liveType = liveType,
        )
    }

    /**
     * Koin resolves this lazily on first access, so the catch-up lookup is the first place it is
     * needed.
     */
    val repository: StreamApi by inject()
}

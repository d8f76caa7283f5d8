/*
 * Turns one IxdaDorItemPojo from the service into a Vod programme model in a single constructor
 * call. Nullable pojo fields fall back to fixed defaults such as empty strings, false, 0 or empty
 * collections, so a sparse response still yields a complete Vod. Nested parts go to other mappers:
 * schedules and platform types go through IxdaDorItemConverter5, bundles through
 * IxdaDorTileConverter, and category, payment schedules, audio languages, advisors and statistics
 * through their own mappers. The object holds no state, so calls need no particular order.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.bundle.Actor
import app.mapping.DeeplinkParser
import app.mapping.MainCategoryMapper
import app.mapping.ModelMapper
import app.mapping.PaymentScheduleMapper
import app.mapping.ProductLanguageMapper
import app.model.Category
import app.model.programme.ProgrammeInfo
import app.model.programme.Vod
import app.schedule.time.maxOfDay
import app.schedule.time.minOfDay
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get16x9
import pl.draribex.mobile.data.source.utils.normalizeUrl

/**
 * Only the pojo-to-domain direction of ModelMapper is implemented here.
 */
internal object IxdaDorItemConverter6 : ModelMapper<Void, IxdaDorItemPojo, Vod> {

    /**
     * The name lists (genres, tags, directors, countries, screenWriters, producers, composers) use
     * mapNotNull, so entries with a null name are dropped: genres named Drama, null and Comedy
     * give [Drama, Comedy]. bookmarkWatchedMinimumDuration tries its own value, then duration,
     * then 0, so a null bookmark value with a duration of 5400 gives 5400. serialTitle is always
     * null and streamLocation is always DEFAULT. payableSince, payableTill, isAutoplay, szarpId,
     * websiteId and showRecommendations are passed through as they are.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Vod = Vod(
        // -123 marks an item without an id
        id = pojoModel.id ?: -123,
        serialTitle = null,
        title = pojoModel.title ?: "",
        displaySchedules = IxdaDorItemConverter5.displaySchedules(pojoModel),
        originalTitle = pojoModel.originalTitle ?: "",
        streamLocation = ProgrammeInfo.StreamLocation.DEFAULT,
        since = pojoModel.since ?: minOfDay,
        till = pojoModel.till ?: maxOfDay,
        isEventProgramme = pojoModel.isEvent ?: false,
        hasAudio = pojoModel.hasAudio ?: false,
        hasVideo = pojoModel.hasVideo ?: false,
        contentRating = pojoModel.rating ?: -1,
        hasTrailer = pojoModel.hasTrailer ?: false,
        previewDataUrl = pojoModel.stripesDescriptionUrl?.normalizeUrl() ?: "",
        lead = pojoModel.lead ?: "",
        description = pojoModel.description ?: "",
        image3x4Uri = pojoModel.cover3x4(),
        logoImageUri = pojoModel.logoOrImage16x9(),
        imageCover16x9Uri = pojoModel.imageFor16x9(),
        imageArt16x9Uri = pojoModel.wideImage16x9(),
        image1x1Uri = pojoModel.thumbnail1x1(),
        genres = pojoModel.genres?.mapNotNull { it.name } ?: emptyList(),
        tags = pojoModel.tags?.mapNotNull { it.name } ?: emptyList(),
        mainCategory = pojoModel.mainCategory?.let { MainCategoryMapper.pojoToDomain(it) } ?: Category.empty,
        year = pojoModel.year ?: 0,
        actors = pojoModel.actors?.map {
            // Actors use map rather than mapNotNull, so every actor entry becomes an Actor that
            // copies its id, name and role, with no entry filtered out.
            Actor(
                id = it.id,
                name = it.name,
                role = it.role,
            )
        } ?: emptyList(),
        directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
        originals = pojoModel.originals ?: false,
        onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false,
        specialOffer = pojoModel.specialOffer ?: false,
        duration = pojoModel.duration ?: 0,
        isHd = pojoModel.isHd ?: false,
        isUhd = pojoModel.isUhd ?: false,
        payableSince = pojoModel.payableSince,
        payableTill = pojoModel.payableTill,
        paymentSchedules = pojoModel.paymentSchedules?.map { PaymentScheduleMapper.pojoToDomain(it) } ?: emptyList(),
        loginRequired = pojoModel.loginRequired ?: false,
        countries = pojoModel.countries?.mapNotNull { it.name } ?: emptyList(),
        screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
        audioLanguages = pojoModel.audioLanguages?.let { ProductLanguageMapper.pojoToDomain(it) } ?: emptyMap(),
        subtitleLanguages = pojoModel.subtitleLanguages?.mapNotNull { it.language } ?: emptyList(),
        bookmarkWatchedMinimumDuration = pojoModel.bookmarkWatchedMinimumDuration ?: pojoModel.duration ?: 0,
        deeplink = DeeplinkParser.parseDeeplink(pojoModel.urlApp),
        bundles = pojoModel.bundles?.map { IxdaDorTileConverter.pojoToDomain(it) } ?: emptyList(),
        platforms = pojoModel.platforms?.map { IxdaDorItemConverter5.toPlatformType(it.name) } ?: emptyList(),
        producers = pojoModel.producers?.mapNotNull { it.name } ?: emptyList(),
        composers = pojoModel.composers?.mapNotNull { it.name } ?: emptyList(),
        titleImageUri = pojoModel.titleImages?.get16x9(),
        isAutoplay = pojoModel.isAutoplay,
        artwork16x9Uri = pojoModel.artwork16x9(),
        artwork1x1Uri = pojoModel.artwork1x1(),
        advisorList = AdvisorConverter.convertAll(pojoModel.advisors),
        szarpId = pojoModel.szarpId,
        websiteId = pojoModel.websiteId,
        statisticsParameters = StatisticsParametersConverter.pojoToDomain(pojoModel.statisticsParameters),
        providerKey = pojoModel.provider?.key,
        showRecommendations = pojoModel.showRecommendations,
    )
}

/*
 * Builds a domain Episode from an IxdaDorItemPojo in a single expression. Each absent scalar gets
 * a fixed default: empty string, false, zero, -1 for rating, or whole-day bounds for since and
 * till. Each absent list becomes an empty one. Nested parts go to other mappers and converters,
 * such as PaymentScheduleMapper, MainCategoryMapper, NextEpisodeMapper and IxdaDorItemConverter5,
 * and their results are stored as returned. Some values fall back from the episode to its season's
 * serial, so a serial-level image or website id fills in when the episode lacks one.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.bundle.Actor
import app.mapping.DeeplinkParser
import app.mapping.MainCategoryMapper
import app.mapping.ModelMapper
import app.mapping.PaymentScheduleMapper
import app.mapping.ProductLanguageMapper
import app.model.Category
import app.model.programme.Episode
import app.model.programme.ProgrammeInfo
import app.schedule.time.maxOfDay
import app.schedule.time.minOfDay
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get16x9
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get3x4
import pl.draribex.mobile.data.source.utils.normalizeUrl

object IxdaDorItemMapper : ModelMapper<Void, IxdaDorItemPojo, Episode> {

    /**
     * Some values, such as payableSince, isAutoplay, szarpId, serialTitle and serialGenres, are
     * passed through with no default. The 3x4 image tries the episode's own images, then the
     * serial's 3x4 image, then cover3x4(). bookmarkWatchedMinimumDuration falls back to duration
     * and then 0, so a null minimum with duration 2700 gives 2700. episodeNumber is read from
     * episodeOrSeasonNumber. streamLocation is always DEFAULT, whatever the pojo holds.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo) = Episode(
        id = pojoModel.id ?: -123,
        title = pojoModel.title ?: "",
        since = pojoModel.since ?: minOfDay,
        till = pojoModel.till ?: maxOfDay,
        displaySchedules = IxdaDorItemConverter5.displaySchedules(pojoModel),
        isEventProgramme = pojoModel.isEvent ?: false,
        hasAudio = pojoModel.hasAudio ?: false,
        hasVideo = pojoModel.hasVideo ?: false,
        hasTrailer = pojoModel.hasTrailer ?: false,
        contentRating = pojoModel.rating ?: -1,
        previewDataUrl = pojoModel.stripesDescriptionUrl?.let {
            // The stripes description URL is normalized only when present; if it is absent, the
            // preview URL becomes an empty string rather than null.
            it.normalizeUrl()
        } ?: "",
        payableSince = pojoModel.payableSince,
        payableTill = pojoModel.payableTill,
        paymentSchedules = pojoModel.paymentSchedules?.map {
            // Each payment schedule is mapped in turn, keeping the list order; a null list yields
            // an empty list rather than null.
            PaymentScheduleMapper.pojoToDomain(it)
        } ?: emptyList(),
        loginRequired = pojoModel.loginRequired ?: false,
        streamLocation = ProgrammeInfo.StreamLocation.DEFAULT,
        description = pojoModel.description ?: "",
        image3x4Uri = pojoModel.images?.get3x4()
            ?: pojoModel.season?.serial?.images?.get3x4()
            ?: pojoModel.cover3x4(),
        year = pojoModel.year ?: 0,
        logoImageUri = pojoModel.logoOrImage16x9(),
        mainCategory = pojoModel.mainCategory?.let { MainCategoryMapper.pojoToDomain(it) } ?: Category.empty,
        lead = pojoModel.lead ?: "",
        imageCover16x9Uri = pojoModel.imageFor16x9(),
        imageArt16x9Uri = pojoModel.wideImage16x9(),
        image1x1Uri = pojoModel.thumbnail1x1(),
        genres = pojoModel.genres?.mapNotNull { it.name } ?: emptyList(),
        tags = pojoModel.tags?.mapNotNull { it.name } ?: emptyList(),
        actors = pojoModel.actors?.map {
            // Actors are copied field by field with no filtering. The genre, tag and other name
            // lists use mapNotNull instead, which drops entries whose name is null.
            Actor(
                id = it.id,
                name = it.name,
                role = it.role
            )
        } ?: emptyList(),
        directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
        originals = pojoModel.originals ?: false,
        onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false,
        specialOffer = pojoModel.specialOffer ?: false,
        countries = pojoModel.countries?.mapNotNull { it.name } ?: emptyList(),
        screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
        audioLanguages = pojoModel.audioLanguages?.let { ProductLanguageMapper.pojoToDomain(it) } ?: mapOf(),
        subtitleLanguages = pojoModel.subtitleLanguages?.mapNotNull { it.language } ?: emptyList(),
        duration = pojoModel.duration ?: 0,
        isHd = pojoModel.isHd ?: false,
        isUhd = pojoModel.isUhd ?: false,
        bookmarkWatchedMinimumDuration = pojoModel.bookmarkWatchedMinimumDuration
            ?: pojoModel.duration
            ?: 0,
        episodeNumber = pojoModel.episodeOrSeasonNumber ?: 0,
        seasonId = pojoModel.season?.id ?: 0,
        serialId = pojoModel.season?.serial?.id ?: 0,
        seasonNumber = pojoModel.season?.seasonNumber ?: 0,
        deeplink = DeeplinkParser.parseDeeplink(pojoModel.urlApp),

        platforms = pojoModel.platforms?.map { platform ->
            IxdaDorItemConverter5.toPlatformType(platform.name)
        } ?: emptyList(),

        producers = pojoModel.producers?.mapNotNull { it.name } ?: emptyList(),
        composers = pojoModel.composers?.mapNotNull { it.name } ?: emptyList(),
        originalTitle = pojoModel.originalTitle ?: "",
        serialTitle = pojoModel.season?.serial?.title,
        titleImageUri = pojoModel.titleImages?.get16x9(),
        isAutoplay = pojoModel.isAutoplay,
        serialSortType = pojoModel.season?.serial?.sortType?.let { SerialSortTypeConverter.convert(it) },
        artwork16x9Uri = pojoModel.artwork16x9(),
        artwork1x1Uri = pojoModel.artwork1x1(),
        advisorList = AdvisorConverter.convertAll(pojoModel.advisors),
        szarpId = pojoModel.szarpId,
        websiteId = pojoModel.websiteId ?: pojoModel.season?.serial?.websiteId,
        providerKey = pojoModel.provider?.key,
        nextEpisode = pojoModel.nextEpisode?.let { NextEpisodeMapper.convert(it) },
        statisticsParameters = StatisticsParametersConverter.convert(pojoModel.statisticsParameters),
        serialMainCategory = pojoModel.season?.serial?.mainCategory?.name,
        serialGenres = pojoModel.season?.serial?.genres?.mapNotNull { it.name },
        showRecommendations = pojoModel.season?.serial?.showRecommendations ?: false,
        showEpisodeNumber = pojoModel.season?.serial?.showEpisodeNumber ?: false,
        showSeasonNumber = pojoModel.season?.serial?.showSeasonNumber ?: false,
        seasonTitle = pojoModel.season?.title ?: "",
    )
}

/*
 * Builds the detailed Serial model from one item pojo, the richer counterpart of the section
 * conversion. Nullable text falls back to empty strings, flags to false, numbers to 0 (rating to
 * -1), and nullable lists and maps to empty ones. Nested structures are handed to the shared
 * mappers: MainCategoryMapper, PaymentScheduleMapper, ProductLanguageMapper, DeeplinkParser,
 * AdvisorConverter and helpers on IxdaDorItemConverter5. Apart from the pojo, the only input is
 * the server clock, which is read when till is missing.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.bundle.Actor
import app.bundle.Serial
import app.mapping.ModelMapper
import app.mapping.MainCategoryMapper
import app.mapping.PaymentScheduleMapper
import app.mapping.ProductLanguageMapper
import app.mapping.DeeplinkParser
import app.model.Category
import app.model.programme.ProgrammeInfo
import app.schedule.time.minOfDay
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get16x9
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.mobile.data.source.utils.normalizeUrl
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

/**
 * Maps a IxdaDorItemPojo to a detailed Serial; only the pojo-to-domain direction is implemented.
 */
internal object DetailedItemConverter : ModelMapper<Void, IxdaDorItemPojo, Serial> {
    /**
     * A missing till becomes ServerClock.getServerNow() at the moment of mapping, not an
     * end-of-day bound, so converting the same pojo twice can give different till values. Name
     * lists such as genres, tags, directors, countries, scriptwriters, producers and composers
     * skip entries with a null name, while actors keep every entry and platforms pass each name
     * through toPlatformType. A null stripesDescriptionUrl gives an empty previewDataUrl, and any
     * other value goes through normalizeUrl. serialTitle is always null, and payableSince,
     * payableTill, isAutoplay and the show flags pass through without defaults.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Serial =
        Serial(
            id = pojoModel.id ?: -123,
            title = pojoModel.title.orEmpty(),
            since = pojoModel.since ?: minOfDay,
            till = pojoModel.till ?: ServerClock.getServerNow(),
            displaySchedules = IxdaDorItemConverter5.displaySchedules(pojoModel),
            streamLocation = ProgrammeInfo.StreamLocation.DEFAULT,
            lead = pojoModel.lead.orEmpty(),
            description = pojoModel.description.orEmpty(),
            image3x4Uri = pojoModel.cover3x4(),
            year = pojoModel.year ?: 0,
            logoImageUri = pojoModel.logoOrImage16x9(),
            imageCover16x9Uri = pojoModel.imageFor16x9(),
            imageArt16x9Uri = pojoModel.wideImage16x9(),
            image1x1Uri = pojoModel.thumbnail1x1(),
            genres = pojoModel.genres?.mapNotNull { it.name } ?: emptyList(),
            tags = pojoModel.tags?.mapNotNull { it.name } ?: emptyList(),
            actors = pojoModel.actors?.map { Actor(it.id, it.name, it.role) } ?: emptyList(),
            directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
            mainCategory = pojoModel.mainCategory?.let { MainCategoryMapper.pojoToDomain(it) } ?: Category.empty,
            isEventProgramme = pojoModel.isEvent ?: false,
            hasTrailer = pojoModel.hasTrailer ?: false,
            hasAudio = pojoModel.hasAudio ?: false,
            hasVideo = pojoModel.hasVideo ?: false,
            contentRating = pojoModel.rating ?: -1,
            previewDataUrl = pojoModel.stripesDescriptionUrl?.normalizeUrl() ?: "",
            originals = pojoModel.originals ?: false,
            onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false,
            specialOffer = pojoModel.specialOffer ?: false,
            payableSince = pojoModel.payableSince,
            payableTill = pojoModel.payableTill,
            paymentSchedules = pojoModel
                .paymentSchedules
                ?.map { PaymentScheduleMapper.pojoToDomain(it) }
                ?: emptyList(),
            loginRequired = pojoModel.loginRequired ?: false,
            countries = pojoModel.countries?.mapNotNull { it.name } ?: emptyList(),
            screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
            audioLanguages = pojoModel.audioLanguages?.let { ProductLanguageMapper.pojoToDomain(it) } ?: emptyMap(),
            subtitleLanguages = pojoModel.subtitleLanguages?.mapNotNull { language ->
                language.language
            }.orEmpty(),
            deeplink = DeeplinkParser.parseDeeplink(pojoModel.urlApp),
            duration = pojoModel.duration ?: 0,
            platforms = pojoModel.platforms?.map { IxdaDorItemConverter5.toPlatformType(it.name) } ?: emptyList(),
            producers = pojoModel.producers?.mapNotNull { it.name } ?: emptyList(),
            composers = pojoModel.composers?.mapNotNull { it.name } ?: emptyList(),
            originalTitle = pojoModel.originalTitle.orEmpty(),
            serialTitle = null,
            titleImageUri = pojoModel.titleImages?.get16x9(),
            isAutoplay = pojoModel.isAutoplay,
            artwork16x9Uri = pojoModel.artwork16x9(),
            artwork1x1Uri = pojoModel.artwork1x1(),
            advisorList = AdvisorConverter.convertAll(pojoModel.advisors),
            szarpId = pojoModel.szarpId,
            websiteId = pojoModel.websiteId,
            showRecommendations = pojoModel.showRecommendations,
            showSeasonNumber = pojoModel.showSeasonNumber,
            showEpisodeNumber = pojoModel.showEpisodeNumber,
        )
}

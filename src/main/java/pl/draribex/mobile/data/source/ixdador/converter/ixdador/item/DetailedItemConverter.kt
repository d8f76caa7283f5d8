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
     * A missing till falls back to the current server time, not to the end of the day as in
     * BasicItemConverter, while since still falls back to the start of today. Name-only lists drop
     * entries without a name, but actors are kept even when their fields are null. Every absent
     * list becomes empty, an absent rating becomes -1, and an absent year or duration becomes 0.
     * streamLocation is always DEFAULT and artwork3x2Url is always null, whatever the pojo holds.
     * payableSince, payableTill and isAutoplay pass through unchanged, so they can still be null.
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
            coverUrl = pojoModel.cover3x4(),
            year = pojoModel.year ?: 0,
            logoUrl = pojoModel.logoOrImage16x9(),
            imageUrls16x9 = pojoModel.imageFor16x9(),
            imageUrlsWide = pojoModel.wideImage16x9(),
            thumbnail1x1Urls = pojoModel.thumbnail1x1(),
            genres = pojoModel.genres?.mapNotNull { it.name } ?: emptyList(),
            tags = pojoModel.tags?.mapNotNull { it.name } ?: emptyList(),
            actors = pojoModel.actors?.map { Actor(it.id, it.name, it.role) } ?: emptyList(),
            directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
            mainCategory = pojoModel.mainCategory?.let { MainCategoryMapper.pojoToDomain(it) } ?: Category.empty,
            isEvent = pojoModel.isEvent ?: false,
            hasTrailer = pojoModel.hasTrailer ?: false,
            hasAudio = pojoModel.hasAudio ?: false,
            hasVideo = pojoModel.hasVideo ?: false,
            personalRating = pojoModel.rating ?: -1,
            stripesDescriptionUrl = pojoModel.stripesDescriptionUrl?.normalizeUrl() ?: "",
            isOriginal = pojoModel.originals ?: false,
            isPremiumOnly = pojoModel.onlyOnTvPlayPremium ?: false,
            isSpecialOffer = pojoModel.specialOffer ?: false,
            payableSince = pojoModel.payableSince,
            payableTill = pojoModel.payableTill,
            paymentSchedules = pojoModel
                .paymentSchedules
                ?.map { PaymentScheduleMapper.pojoToDomain(it) }
                ?: emptyList(),
            loginRequired = pojoModel.loginRequired ?: false,
            countries = pojoModel.countries?.mapNotNull { it.name } ?: emptyList(),
            scriptwriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
            productLanguages = pojoModel.audioLanguages?.let { ProductLanguageMapper.pojoToDomain(it) } ?: emptyMap(),
            subtitleLanguages = pojoModel.subtitleLanguages?.mapNotNull { language ->
                language.language
            }.orEmpty(),
            destination = DeeplinkParser.parse(pojoModel.urlApp),
            duration = pojoModel.duration ?: 0,
            platformType = pojoModel.platforms?.map { IxdaDorItemConverter5.toPlatformType(it.name) } ?: emptyList(),
            producers = pojoModel.producers?.mapNotNull { it.name } ?: emptyList(),
            composers = pojoModel.composers?.mapNotNull { it.name } ?: emptyList(),
            originalTitle = pojoModel.originalTitle.orEmpty(),
            artwork3x2Url = null,
            titleImage16x9 = pojoModel.titleImages?.get16x9(),
            isAutoplay = pojoModel.isAutoplay,
            artwork16x9Url = pojoModel.artwork16x9(),
            artwork1x1Url = pojoModel.artwork1x1(),
            advisors = AdvisorConverter.convertAll(pojoModel.advisors),
            szarpId = pojoModel.szarpId,
            websiteId = pojoModel.websiteId,
            showRecommendations = pojoModel.showRecommendations,
            showSeasonNumber = pojoModel.showSeasonNumber,
            showEpisodeNumber = pojoModel.showEpisodeNumber,
        )
}

package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.bundle.Actor
import app.bundle.Program
import display.DisplayInfo
import app.mapping.DeeplinkParser
import app.mapping.MainCategoryMapper
import app.mapping.ModelMapper
import app.mapping.ProductLanguageMapper
import app.model.Category
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get16x9
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import pl.draribex.mobile.data.source.utils.normalizeUrl
import app.schedule.time.maxOfDay
import app.schedule.time.minOfDay

/**
 * Lenient mapping: missing scalar fields get fixed defaults instead of being rejected.
 */
internal object IxdaDorItemConverter : ModelMapper<Nothing?, IxdaDorItemPojo, Program> {
  override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Program {
    // Defaults are id -123, since/till DayBounds.minOfDay/maxOfDay, year 0, ageRating -1, empty
    // strings and false flags, so a pojo with only a title yields a Program with id -123. Null
    // lists become empty. Entries without a name are dropped, except actors, which are all kept.
    // Subtitles keep only entries with a language, and the stripes URL is normalized or "".
    return Program(
      id = pojoModel.id ?: -123,
      title = pojoModel.title ?: "",
      since = pojoModel.since ?: minOfDay,
      till = pojoModel.till ?: maxOfDay,
      null,
      displaySchedules = IxdaDorItemConverter5.displaySchedules(pojoModel),
      displayVariant = DisplayInfo.Variant.DEFAULT,
      lead = pojoModel.lead ?: "",
      description = pojoModel.description ?: "",
      coverImage = pojoModel.cover3x4(),
      year = pojoModel.year ?: 0,
      logoImage = pojoModel.logoOrImage16x9(),
      imageFor16x9 = pojoModel.imageFor16x9(),
      wideImage = pojoModel.wideImage16x9(),
      thumbnailImage = pojoModel.thumbnail1x1(),
      genres = pojoModel.genres?.mapNotNull { it.name } ?: emptyList(),
      tags = pojoModel.tags?.mapNotNull { it.name } ?: emptyList(),
      actors = pojoModel.actors?.map { Actor(id = it.id, it.name, role = it.role) } ?: emptyList(),
      directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
      mainCategory = pojoModel.mainCategory?.let { MainCategoryMapper.pojoToDomain(it) } ?: Category.empty,
      originals = pojoModel.originals ?: false,
      onlyOnTvPlayPremium = pojoModel.onlyOnTvPlayPremium ?: false,
      specialOffer = pojoModel.specialOffer ?: false,
      isEvent = pojoModel.isEvent ?: false,
      hasTrailer = pojoModel.hasTrailer ?: false,
      hasAudio = pojoModel.hasAudio ?: false,
      hasVideo = pojoModel.hasVideo ?: false,
      ageRating = pojoModel.rating ?: -1,
      contentAdvisorStripesUrl = pojoModel.stripesDescriptionUrl?.normalizeUrl() ?: "",
      countries = pojoModel.countries?.mapNotNull { it.name } ?: emptyList(),
      scriptwriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
      audios = pojoModel.audioLanguages?.let { ProductLanguageMapper.pojoToDomain(it) } ?: emptyMap(),
      subtitles = pojoModel.subtitleLanguages?.mapNotNull { it.language } ?: emptyList(),
      deeplink = DeeplinkParser.parseDeeplink(pojoModel.urlApp),
      supportedPlatforms = pojoModel.platforms?.map { IxdaDorItemConverter5.toPlatformType(it.name) } ?: emptyList(),
      producers = pojoModel.producers?.mapNotNull { it.name } ?: emptyList(),
      composers = pojoModel.composers?.mapNotNull { it.name } ?: emptyList(),
      originalTitle = pojoModel.originalTitle ?: "",
      titleImage = pojoModel.titleImages?.get16x9(),
      isAutoplay = pojoModel.isAutoplay,
      duration = pojoModel.duration,
      buttonLabel = pojoModel.buttonLabel,
      artwork16x9 = pojoModel.artwork16x9(),
      artwork1x1 = pojoModel.artwork1x1(),
      szarpId = pojoModel.szarpId,
      websiteId = pojoModel.websiteId
    )
  }
}

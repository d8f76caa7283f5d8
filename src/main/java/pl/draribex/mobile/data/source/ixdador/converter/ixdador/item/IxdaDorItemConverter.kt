/*
 * Maps a single item pojo onto the domain Program and fills every absent field with a fixed
 * fallback instead of failing. The object keeps no state, so pojoToDomain can be called from
 * anywhere and in any order. Schedule and platform conversion go to IxdaDorItemConverter5, while
 * categories, audio languages and deeplinks go through their own mappers.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.bundle.Actor
import app.bundle.Program
import app.model.programme.ProgrammeInfo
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

internal object IxdaDorItemConverter : ModelMapper<Nothing?, IxdaDorItemPojo, Program> {
  override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Program {
    // Missing scalars default to -123 for id, empty strings for text, false for flags, 0 for
    // position and -1 for channelNumber, and the unnamed fifth argument is always null. Null
    // collections become empty lists, and mapNotNull on name drops unnamed entries, so genres
    // [{Drama}, {null}] yield ["Drama"]. Actors and platforms use map instead, so they keep every
    // entry even when its name is null. since and till fall back to minOfDay and maxOfDay, and
    // posterUrl2 stays null when titleImages is absent.
    return Program(
      id = pojoModel.id ?: -123,
      title = pojoModel.title ?: "",
      since = pojoModel.since ?: minOfDay,
      till = pojoModel.till ?: maxOfDay,
      null,
      displaySchedules = IxdaDorItemConverter5.displaySchedules(pojoModel),
      streamLocation = ProgrammeInfo.StreamLocation.DEFAULT,
      lead = pojoModel.lead ?: "",
      description = pojoModel.description ?: "",
      image3x4Uri = pojoModel.cover3x4(),
      position = pojoModel.year ?: 0,
      logoImageUri = pojoModel.logoOrImage16x9(),
      imageCover16x9Uri = pojoModel.imageFor16x9(),
      imageArt16x9Uri = pojoModel.wideImage16x9(),
      image1x1Uri = pojoModel.thumbnail1x1(),
      genres = pojoModel.genres?.mapNotNull { it.name } ?: emptyList(),
      tags = pojoModel.tags?.mapNotNull { it.name } ?: emptyList(),
      actors = pojoModel.actors?.map { Actor(id = it.id, it.name, role = it.role) } ?: emptyList(),
      directors = pojoModel.directors?.mapNotNull { it.name } ?: emptyList(),
      mainCategory = pojoModel.mainCategory?.let { MainCategoryMapper.pojoToDomain(it) } ?: Category.empty,
      isFree = pojoModel.originals ?: false,
      isPaid = pojoModel.onlyOnTvPlayPremium ?: false,
      isRestricted = pojoModel.specialOffer ?: false,
      isPromoted = pojoModel.isEvent ?: false,
      isAvailable = pojoModel.hasTrailer ?: false,
      isCatchupAllowed = pojoModel.hasAudio ?: false,
      isPreviewable = pojoModel.hasVideo ?: false,
      channelNumber = pojoModel.rating ?: -1,
      previewDataUrl = pojoModel.stripesDescriptionUrl?.normalizeUrl() ?: "",
      countries = pojoModel.countries?.mapNotNull { it.name } ?: emptyList(),
      screenWriters = pojoModel.scriptwriters?.mapNotNull { it.name } ?: emptyList(),
      audioLanguages = pojoModel.audioLanguages?.let { ProductLanguageMapper.pojoToDomain(it) } ?: emptyMap(),
      subtitleLanguages = pojoModel.subtitleLanguages?.mapNotNull { it.language } ?: emptyList(),
      deeplink = DeeplinkParser.parseDeeplink(pojoModel.urlApp),
      platforms = pojoModel.platforms?.map { IxdaDorItemConverter5.toPlatformType(it.name) } ?: emptyList(),
      producers = pojoModel.producers?.mapNotNull { it.name } ?: emptyList(),
      composers = pojoModel.composers?.mapNotNull { it.name } ?: emptyList(),
      originalTitle = pojoModel.originalTitle ?: "",
      posterUrl2 = pojoModel.titleImages?.get16x9(),
      isBookmarked = pojoModel.isAutoplay,
      serialId = pojoModel.duration,
      buttonLabel = pojoModel.buttonLabel,
      artwork16x9Uri = pojoModel.artwork16x9(),
      artwork1x1Uri = pojoModel.artwork1x1(),
      serialTitle = pojoModel.szarpId,
      titleImageUri = pojoModel.websiteId
    )
  }
}

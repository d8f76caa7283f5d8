/*
 * Turns an item pojo into a Bundle catalog section with the BUNDLES layout and an unknown content
 * type. Both conversions build the nested items from each element's product through
 * IxdaDorItemConverter5.pojoToDomain and share the same image helpers. They differ in how they
 * treat missing dates, the section type and several defaults. The object holds no state.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.bundle.Bundle
import app.bundle.CatalogSection.ContentType
import app.bundle.CatalogSection.LayoutType
import app.bundle.CatalogSection.SectionType
import app.bundle.CatalogSection.TilesLayout
import app.mapping.ModelMapper
import app.mapping.PaymentScheduleMapper
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get16x9
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get3x4
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import app.schedule.time.maxOfDay
import app.schedule.time.minOfDay

/**
 * Builds a Bundle tile from an item pojo. pojoToDomain tolerates missing fields, while
 * convertStrict throws without a start date.
 */
internal object IxdaDorTileConverter : ModelMapper<Nothing?, IxdaDorItemPojo, Bundle> {
  /**
   * Elements without a product are skipped, and an empty result is passed as null rather than as
   * an empty list. A null tilesLayout reaches TilesLayout.fromName as the text "null", because
   * toString on a nullable value yields that string. catalogType is always BUNDLE here, whatever
   * the pojo type.
   */
  override fun pojoToDomain(pojoModel: IxdaDorItemPojo): Bundle {
    return Bundle(
      id = pojoModel.id ?: -123,
      title = pojoModel.title ?: "",
      since = pojoModel.since ?: minOfDay,
      till = pojoModel.till ?: maxOfDay,
      null,
      payableSince = pojoModel.payableSince,
      payableTill = pojoModel.payableTill,
      loginRequired = pojoModel.loginRequired ?: false,
      paymentSchedules = pojoModel.paymentSchedules?.map {
        // Schedules are mapped one at a time, and a null schedule list becomes an empty list.
        PaymentScheduleMapper.pojoToDomain(it)
      } ?: emptyList(),
      imageArt16x9Uri = pojoModel.wideImage16x9(),
      imageCover16x9Uri = pojoModel.imageFor16x9(),
      image3x4Uri = pojoModel.cover3x4(),
      description = pojoModel.description ?: "",
      items = pojoModel
        .elements
        .mapNotNull { element -> element.product?.let { IxdaDorItemConverter5.pojoToDomain(it) } }
        .ifEmpty { null },
      layoutType = LayoutType.BUNDLES,
      contentType = ContentType.NOT_KNOWN,
      catalogType = SectionType.BUNDLE,
      image4x3 = pojoModel.images?.get3x4(),
      image16x9 = pojoModel.images?.get16x9(),
      showTrailer = pojoModel.showTrailer ?: false,
      slug = pojoModel.slug,
      tilesAspect = pojoModel.tilesAspect,
      rank = pojoModel.rating,
      showTileTitle = pojoModel.showTileTitle,
      tilesLayout = TilesLayout.fromName(pojoModel.tilesLayout.toString()),
      titleImageUri = pojoModel.titleImages?.get16x9(),
      isAutoplay = pojoModel.isAutoplay,
      duration = pojoModel.duration,
      artwork16x9Uri = pojoModel.artwork16x9(),
      artwork1x1Uri = pojoModel.artwork1x1(),
      szarpId = pojoModel.szarpId,
      websiteId = pojoModel.websiteId,
    )
  }

  // Requires a start date; a missing end date falls back to the current time.
  fun convertStrict(pojoModel: IxdaDorItemPojo): Bundle {
    // Unlike pojoToDomain, catalogType comes from the pojo type name, tilesAspect defaults to
    // "3x4" and slug to an empty string, image16x9 uses the wide image helper, and loginRequired
    // is always false. A pojo with since set and till null gets till equal to the clock at call
    // time, so two calls can yield different bundles. A null since throws a NullPointerException
    // before the Bundle is built.
    return Bundle(
      id = pojoModel.id ?: -123,
      title = pojoModel.title ?: "",
      since = pojoModel.since!!,
      till = pojoModel.till ?: ZonedDateTime.now(),
      null,
      payableSince = pojoModel.payableSince,
      payableTill = pojoModel.payableTill,
      description = pojoModel.description ?: "",
      imageArt16x9Uri = pojoModel.wideImage16x9(),
      imageCover16x9Uri = pojoModel.imageFor16x9(),
      paymentSchedules = PaymentScheduleMapper.pojoToDomain(pojoModel.paymentSchedules ?: emptyList()),
      image3x4Uri = pojoModel.cover3x4(),
      layoutType = LayoutType.BUNDLES,
      contentType = ContentType.NOT_KNOWN,
      catalogType = SectionType.fromName(pojoModel.type.name),
      tilesAspect = pojoModel.tilesAspect ?: "3x4",
      showTrailer = pojoModel.showTrailer ?: false,
      slug = pojoModel.slug ?: "",
      items = pojoModel
        .elements
        .mapNotNull { element -> element.product?.let { IxdaDorItemConverter5.pojoToDomain(it) } }
        .ifEmpty { null },
      image16x9 = pojoModel.wideImage16x9(),
      image4x3 = pojoModel.images?.get3x4(),
      rank = pojoModel.rating,
      showTileTitle = pojoModel.showTileTitle,
      tilesLayout = TilesLayout.fromName(pojoModel.tilesLayout.toString()),
      titleImageUri = pojoModel.titleImages?.get16x9(),
      isAutoplay = pojoModel.isAutoplay,
      duration = pojoModel.duration,
      artwork16x9Uri = pojoModel.artwork16x9(),
      artwork1x1Uri = pojoModel.artwork1x1(),
      szarpId = pojoModel.szarpId,
      websiteId = pojoModel.websiteId,
      loginRequired = false,
    )
  }
}

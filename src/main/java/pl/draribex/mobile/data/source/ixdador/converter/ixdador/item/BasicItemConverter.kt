/*
 * Converts one item pojo that describes a section into a Section, filling absent scalars with
 * fixed defaults. Nested elements become domain items through IxdaDorItemConverter5, and enum
 * fields go through the extension mappers of this package. Image fields are read through the
 * pojo's image helpers, and the object keeps no state of its own.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.bundle.Section
import app.mapping.ModelMapper
import app.schedule.time.maxOfDay
import app.schedule.time.minOfDay
import pl.draribex.mobile.data.source.ixdador.service.pojo.img.get16x9
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo

/**
 * Maps a IxdaDorItemPojo to a Section; only the pojo-to-domain direction is implemented
 * here.
 */
internal object BasicItemConverter : ModelMapper<Void, IxdaDorItemPojo, Section> {

    /**
     * Elements whose item is null are dropped before conversion, so items can be shorter than
     * elements. A missing since or till widens to minOfDay or maxOfDay, missing showTitle and
     * showTileTitle default to true, and a missing showTrailer defaults to false.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo) =
        Section(
            id = pojoModel.id ?: -123,
            title = pojoModel.title.orEmpty(),
            since = pojoModel.since ?: minOfDay,
            till = pojoModel.till ?: maxOfDay,
            null,
            items = pojoModel
                .elements
                .mapNotNull { it.item }
                .map { IxdaDorItemConverter5.pojoToDomain(it) },
            layoutType = pojoModel.layout.mapLayout(),
            urlApp = pojoModel.urlApp.orEmpty(),
            contentType = pojoModel.contentType.mapContentType(),
            showTitle = pojoModel.showTitle ?: true,
            showTrailer = pojoModel.showTrailer ?: false,
            slug = pojoModel.slug.orEmpty(),
            verticalCoverImage = pojoModel.cover3x4(),
            showTileTitle = pojoModel.showTileTitle ?: true,
            titleImageUri = pojoModel.titleImages?.get16x9(),
            isAutoplay = pojoModel.isAutoplay,
            duration = pojoModel.duration,
            artwork16x9Uri = pojoModel.artwork16x9(),
            artwork1x1Uri = pojoModel.artwork1x1(),
            szarpId = pojoModel.szarpId,
            websiteId = pojoModel.websiteId,
            tilesLayout = pojoModel.tilesLayout.mapTilesLayout(),
            titleDecoration = pojoModel.titleDecorationType.mapTitleDecoration()
        )
}

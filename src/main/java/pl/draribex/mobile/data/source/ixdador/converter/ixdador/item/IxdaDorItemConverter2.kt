/*
 * Builds a CatalogSection from an IxdaDorItemPojo, filling absent fields with fixed defaults and
 * converting layout, content, section, tiles and title-decoration types by name. Section items
 * pass three steps in order: ElementFilter checks each element against the section, elements
 * without an item are dropped, and isAllowed screens the rest before IxdaDorItemConverter5
 * converts them. isAllowed reads the injected StreamApi history, so Koin must be running before
 * pojoToDomain is called.
 */
package pl.draribex.mobile.data.source.ixdador.converter.ixdador.item

import app.bundle.CatalogSection
import app.mapping.ModelMapper
import filter.ElementFilter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.mobile.data.source.ixdador.service.pojo.category.MainCategoryPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.redgalaxyitem.IxdaDorItemPojo
import playback.BroadcastType
import repository.StreamApi

object IxdaDorItemConverter2 : ModelMapper<Void, IxdaDorItemPojo, CatalogSection>, KoinComponent {

    private val elementFilter = ElementFilter()

    /**
     * Resolved through Koin on first use, which is the first isAllowed call.
     */
    private val cache: StreamApi by inject()

    /**
     * Defaults to note: a missing id becomes -123, tilesAspect falls back to "16x9", showTileTitle
     * defaults to true while the other flags default to false, and bigBgImage and image16x9 both
     * come from wideImage16x9.
     */
    override fun pojoToDomain(pojoModel: IxdaDorItemPojo): CatalogSection =
        CatalogSection(
            id = pojoModel.id ?: -123,
            title = pojoModel.title ?: "",
            description = pojoModel.description ?: "",
            bigBgImage = pojoModel.wideImage16x9(),
            layoutType = CatalogSection.LayoutType.fromName(pojoModel.layout.name),
            contentType = CatalogSection.ContentType.fromName(pojoModel.contentType.name),
            type = CatalogSection.SectionType.fromName(pojoModel.type.name),
            tilesAspect = pojoModel.tilesAspect ?: "16x9",
            showTitle = pojoModel.showTitle ?: false,
            showTrailer = pojoModel.showTrailer ?: false,
            slug = pojoModel.slug ?: "",
            items = pojoModel.elements
                .filter { element ->
                    elementFilter.matches(
                        section = pojoModel,
                        element = element
                    )
                }
                .mapNotNull { element -> element.item }
                .filter(::isAllowed)
                .map { ixdaDorItem ->
                    IxdaDorItemConverter5.convert(ixdaDorItem)
                },
            mainCategory = pojoModel.mainCategory.toMainCategory(),
            image16x9 = pojoModel.wideImage16x9(),
            image4x3 = pojoModel.imageFor16x9(),
            showTileTitle = pojoModel.showTileTitle ?: true,
            backgroundColor = pojoModel.backgroundColor ?: "",
            tilesLayout = CatalogSection.TilesLayout.fromName(pojoModel.tilesLayout.toString()),
            loadRecommendations = pojoModel.loadRecommendations,
            titleDecoration = CatalogSection.TitleDecoration.fromName(pojoModel.titleDecorationType.name),
        )

    // DVB-T items are only kept when their channel is known locally
    fun isAllowed(pojo: IxdaDorItemPojo) =
        if (cache.getHistory().map { it.dvbtId }.contains(pojo.dvbtId)) {
            // getHistory is read again for every item. Example: a DVB_T item whose dvbtId is not
            // in history reaches the else branch and is dropped, while a non-DVB_T item is kept
            // either way.
            true
        } else if (pojo.liveType != BroadcastType.DVB_T) true else false

    fun MainCategoryPojo?.toMainCategory() =
        if (this != null) {
            // A present category must carry an id, or the !! throws; a missing category maps to
            // null.
            CatalogSection.MainCategory(
                id = this.id!!.toInt(),
                name = this.name ?: "",
                slug = this.slug ?: "",
                type = this.type ?: ""
            )
        } else {
            null
        }
}

/*
 * Loads a page of section content and turns each entry into a tile model, keeping the paging
 * counts of the response. The column count is first rounded down to a page limit that fills whole
 * rows. Tile options such as the title flag, layout and decoration are passed through unchanged to
 * the mapper.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

import app.bundle.CatalogSection
import app.home.ContentItem
import app.model.Pagination
import io.reactivex.Single
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.toCatalogItemModel

class SectionVodsTilesUseCase(
    private val getSectionVodsByIdUseCase: PaginatedSectionVodsUseCase
) {

    operator fun invoke(
        size: Int,
        columns: Int,
        sectionId: Int,
        categories: List<Int>?,
        aspectRatio: String?,
        sort: String,
        order: String,
        showTileTitle: Boolean,
        tilesLayout: CatalogSection.TilesLayout,
        titleDecoration: CatalogSection.TitleDecoration
    ): Single<Pagination<ContentItem>> {
        // For example, 4 columns give a limit of 100, and 6 columns give 96 (100 - 4).
        val selfColumns = ProductSectionsInteractor.calculatePageLimit(columns)
        // Entries that the mapper turns into null are dropped, so a page can hold fewer items than
        // maxResults. A null aspectRatio throws as soon as a page has any items.
        return getSectionVodsByIdUseCase(sectionId, categories, size, selfColumns, sort, order)
            .map { paginationVods ->
                Pagination(
                    paginationVods.firstResult,
                    paginationVods.maxResults,
                    paginationVods.totalCount,
                    paginationVods.items.mapNotNull { vod ->
                        vod.toCatalogItemModel(aspectRatio!!, showTileTitle,
                            titleDecoration = titleDecoration, tilesLayout = tilesLayout)
                    })
            }
    }
}

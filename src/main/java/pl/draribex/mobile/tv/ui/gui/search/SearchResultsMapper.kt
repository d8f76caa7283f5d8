/*
 * Turns the interactor's search results into the UI model by grouping items into category maps.
 * VOD content is split by type and sorted. Programmes, catch-ups and channels each become a
 * single-category map.
 */
package pl.draribex.mobile.tv.ui.gui.search

import app.catalog.CatalogItemUiModel
import app.model.Destination
import playback.Content2
import pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper.toCatalogItemModel
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchInteractor
import pl.draribex.mobile.tv.ui.gui.sections.toProgrammeItem
import pl.galverex.androidtv.catalog.sections.toCatalogItemUiModel
import app.bundle.CatalogSection.TilesLayout
import app.bundle.CatalogSection.TitleDecoration
import java.util.SortedMap

/**
 * The whole list goes under one key, and an empty list yields an empty map, so empty categories
 * never appear.
 */
private fun <T> List<T>.groupByCategory(category: SearchCategory): Map<SearchCategory, List<T>> =
    mapOf(category to this).filterValues { it.isNotEmpty() }

/**
 * Drops programme-type content and any item whose conversion returns null, then sorts keys in enum
 * declaration order, so SERIES comes before MOVIE and EPISODE.
 */
private fun List<Content2>.toCategoryMap(): SortedMap<SearchCategory, List<CatalogItemUiModel<Destination>>> =
    this
        .filter { it.type != Content2.ContentType.OTT_PROGRAMME }
        .mapNotNull {
            // The tile values built from the same "3x4" string below are split into 3 and 4.
            it.toCatalogItemModel(
                "3x4", true, tilesLayout = TilesLayout.NOT_KNOWN, titleDecoration = TitleDecoration.NONE
            )
        }
        .groupBy(
            {
                // Only three types are accepted; any other type that passes the filter throws and
                // aborts the whole mapping.
                when (it.type) {
                    Content2.ContentType.VOD -> SearchCategory.MOVIE
                    Content2.ContentType.EPISODE -> SearchCategory.EPISODE
                    Content2.ContentType.SERIAL -> SearchCategory.SERIES
                    else -> throw Exception("Unknown search item ${it.type}")
                }
            },
            { content ->
                content.toProgrammeItem().toCatalogItemUiModel(
                    content.type.ordinal,
                    "3x4".split("x")[0].toInt(),
                    "3x4".split("x")[1].toInt()
                )
            }
        )
        .toSortedMap()

/**
 * The count uses the raw list sizes before filtering: 5 VODs that include 1 programme, plus 2
 * programmes and 3 channels, give 10.
 */
fun SearchInteractor.SearchResults.toSearchResultsUi(): SearchResultsUi<Destination> = SearchResultsUi(
    vods = vods.toCategoryMap(),
    programmes = programmes.groupByCategory(SearchCategory.PROGRAMMES),
    catchups = catchUps.groupByCategory(SearchCategory.CATCH_UP),
    channels = channels.groupByCategory(SearchCategory.CHANNELS),
    resultsCount = vods.size + programmes.size + catchUps.size + channels.size
)

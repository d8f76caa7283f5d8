/*
 * Holds search results per category for the UI, together with a total result count.
 */
package pl.draribex.mobile.tv.ui.gui.search

import app.catalog.CatalogItemUiModel
import app.livetv.LiveWithProgrammeModel
import java.util.EnumMap

/**
 * Each default is a fresh empty enum map, so a default instance means no results and a count of
 * zero; only the VOD items carry the deep link type.
 */
data class SearchResultsUi<DEEPLINK>(
    val vods: Map<SearchCategory, List<CatalogItemUiModel<DEEPLINK>>> = EnumMap(SearchCategory::class.java),
    val programmes: Map<SearchCategory, List<LiveWithProgrammeModel>> = EnumMap(SearchCategory::class.java),
    val catchups: Map<SearchCategory, List<LiveWithProgrammeModel>> = EnumMap(SearchCategory::class.java),
    val channels: Map<SearchCategory, List<LiveWithProgrammeModel>> = EnumMap(SearchCategory::class.java),
    val resultsCount: Int = 0
)

/*
 * Maps catalog item types to how their lists are shown: a width-to-height aspect ratio and a
 * translated section title. Each function accepts only the types it lists and throws
 * IllegalArgumentException for any other, so callers must filter types before calling.
 */
package app.catalog.itemtype

import app.catalog.CatalogItemType
import app.res.StringIds
import pl.galverex.android.i18n.TranslationManager

object ItemPresentation {
    /**
     * Returns a width-to-height pair, for example 16 to 9 for VOD and the other on-demand types,
     * and 1 to 1 for live channels and programmes.
     */
    fun aspectRatioOf(itemType: CatalogItemType): Pair<Int, Int> = when (itemType) {
        CatalogItemType.VOD,
        CatalogItemType.EPISODE,
        CatalogItemType.SERIAL,
        CatalogItemType.SEASON,
        CatalogItemType.SECTION,
        CatalogItemType.BUNDLE -> 16 to 9
        CatalogItemType.OTT_LIVE,
        CatalogItemType.OTT_PROGRAMME -> 1 to 1
        else -> throw IllegalArgumentException("unsupported item type for aspect")
    }

    /**
     * Looks the title up by string id through TranslationManager, so the text follows the current
     * translations.
     */
    fun titleOf(itemType: CatalogItemType): String = when (itemType) {
        CatalogItemType.VOD -> TranslationManager.getStringById(StringIds.i18n_common_movies)
        CatalogItemType.OTT_LIVE -> TranslationManager.getStringById(StringIds.i18n_common_lives)
        CatalogItemType.EPISODE -> TranslationManager.getStringById(StringIds.i18n_common_episodes)
        CatalogItemType.SERIAL -> TranslationManager.getStringById(StringIds.i18n_common_series)
        CatalogItemType.OTT_PROGRAMME -> TranslationManager.getStringById(StringIds.i18n_common_programmes)
        CatalogItemType.SEASON -> TranslationManager.getStringById(StringIds.i18n_common_seasons_and_episodes)
        CatalogItemType.SECTION -> TranslationManager.getStringById(StringIds.i18n_common_sections)
        CatalogItemType.BUNDLE -> TranslationManager.getStringById(StringIds.i18n_common_bundles)
        else -> throw IllegalArgumentException("unsupported item type for bundle title")
    }
}

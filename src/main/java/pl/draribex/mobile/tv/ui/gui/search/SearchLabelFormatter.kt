/*
 * Builds the label for a search category button by inserting a localized category name and an item
 * count into one string resource. Nine categories take their names from the translation manager,
 * while RENT and SPORT read plain Android string resources.
 */
package pl.draribex.mobile.tv.ui.gui.search

import pl.galverex.android.i18n.TranslationManager
import app.res.StringIds

object SearchLabelFormatter {

    /**
     * For MOVIE with 12 items, the translated movies name and 12 are the two format arguments.
     */
    fun formatButtonLabel(resources: android.content.res.Resources, category: SearchCategory, itemsCount: Int): String =
        resources.getString(StringIds.search_button_label, getCategoryName(resources, category), itemsCount)

    private fun getCategoryName(resources: android.content.res.Resources, category: SearchCategory): String =
        when (category) {
            SearchCategory.SERIES -> TranslationManager.getStringById(StringIds.i18n_common_series)
            SearchCategory.MOVIE -> TranslationManager.getStringById(StringIds.i18n_common_movies)
            SearchCategory.RENT -> resources.getString(StringIds.search_rent)
            SearchCategory.LIVE -> TranslationManager.getStringById(StringIds.i18n_common_lives)
            SearchCategory.CATCH_UP -> TranslationManager.getStringById(StringIds.i18n_common_catch_ups)
            SearchCategory.CHANNELS -> TranslationManager.getStringById(StringIds.i18n_common_channels)
            SearchCategory.SPORT -> resources.getString(StringIds.search_sports)
            SearchCategory.EPISODE -> TranslationManager.getStringById(StringIds.i18n_common_episodes)
            SearchCategory.PROGRAMMES -> TranslationManager.getStringById(StringIds.i18n_common_programmes)
            SearchCategory.PPV -> TranslationManager.getStringById(StringIds.i18n_common_ppv)
            SearchCategory.CLEAR_SEARCH_HISTORY -> TranslationManager.getStringById(StringIds.i18n_search_clear_history)
        }
}

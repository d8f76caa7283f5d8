/*
 * Sort option ordering by title ascending, with its label resolved from a translation id when an
 * instance is constructed.
 */
package catalog.util

import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.StringIds

class TitleAscendingSort : AbstractSortingType(
        sort = "title", order = "asc",
        title = TranslationManager.getStringById(StringIds.i18n_common_sort_title_asc)
)

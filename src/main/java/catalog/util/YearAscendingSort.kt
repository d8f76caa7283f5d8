/*
 * Sort option ordering by year ascending, labelled with a translated string fetched at
 * construction time.
 */
package catalog.util

import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.StringIds

class YearAscendingSort : AbstractSortingType(
        sort = "year", order = "asc",
        title = TranslationManager.getStringById(StringIds.i18n_common_oldest)
)

/*
 * Sort option for year, descending, titled with the translated newest string.
 */
package catalog.util

import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.StringIds

class YearSortingType : AbstractSortingType(
    sort = "year",
    order = "desc",
    title = TranslationManager.getStringById(StringIds.i18n_common_newest)
)

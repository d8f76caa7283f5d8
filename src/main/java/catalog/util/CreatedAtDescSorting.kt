/*
 * Sort option for createdAt descending; its title string is resolved when each instance is built.
 */
package catalog.util

import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.StringIds

class CreatedAtDescSorting : AbstractSortingType(
    sort = "createdAt",
    order = "desc",
    title = TranslationManager.getStringById(StringIds.i18n_common_last_added)
)

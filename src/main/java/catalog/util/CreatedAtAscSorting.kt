/*
 * Sort option for field createdAt, ascending, titled with the translated last-added string at
 * construction.
 */
package catalog.util

import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.StringIds

class CreatedAtAscSorting : AbstractSortingType(
    sort = "createdAt",
    order = "asc",
    title = TranslationManager.getStringById(StringIds.i18n_common_last_added)
)

/*
 * Returns the season's own title, or the localized season label plus number when numberOnly is set
 * or the title is blank.
 */
package app.seasons

import app.bundle.Season
import app.res.StringIds
import pl.draribex.mobile.res.AppResources

fun Season.displayTitle(numberOnly: Boolean): String {
    return if (numberOnly || title.isEmpty() || title.isBlank()) {
        "${AppResources.getText(StringIds.season)} $number"
    } else title
}

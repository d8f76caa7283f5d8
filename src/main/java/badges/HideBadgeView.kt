/*
 * Function object that always sets the badge view to View.GONE and never reads the item.
 */
package badges

import android.view.View
import pl.galverex.androidtv.catalog.ui.BadgeView
import app.catalog.CatalogItemUiModel

object HideBadgeView: (BadgeView, CatalogItemUiModel<*>) -> Unit {
    override fun invoke(badgeView: BadgeView, item: CatalogItemUiModel<*>) {
        badgeView.visibility = View.GONE
    }
}

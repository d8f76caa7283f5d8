/*
 * Sets the badge view to View.GONE without reading the item, exactly as HideBadgeView does.
 */
package badges

import android.view.View
import app.catalog.CatalogItemUiModel
import pl.galverex.androidtv.catalog.ui.BadgeView

object HideBadgeViewIgnoringItem :(BadgeView, CatalogItemUiModel<*>)->Unit{
    override fun invoke(badge: BadgeView, item: CatalogItemUiModel<*>) {
        badge.visibility= View.GONE
    }
}

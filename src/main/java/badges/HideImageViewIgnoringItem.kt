/*
 * Sets the image view to View.GONE without reading the item, with the same effect as
 * HideImageView.
 */
package badges

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.catalog.CatalogItemUiModel

object HideImageViewIgnoringItem : (AppCompatImageView, CatalogItemUiModel<*>) -> Unit {
    override fun invoke(
        image: AppCompatImageView,
        item: CatalogItemUiModel<*>
    ) {
        image.visibility= View.GONE
    }
}

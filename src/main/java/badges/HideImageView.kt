/*
 * Function object that always sets the image view to View.GONE, whatever catalog item is passed.
 */
package badges

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.catalog.CatalogItemUiModel

object HideImageView :(AppCompatImageView, CatalogItemUiModel<*>)->Unit{
    override fun invoke(
        imageView: AppCompatImageView,
        model: CatalogItemUiModel<*>
    ) {
        imageView.visibility= View.GONE
    }
}

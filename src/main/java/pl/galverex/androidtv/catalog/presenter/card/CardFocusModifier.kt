/*
 * Supplies a card-container hook that makes the container unfocusable and ignores the model.
 */
package pl.galverex.androidtv.catalog.presenter.card

import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.CatalogItemUiModel

object CardFocusModifier {
    fun noFocus(view: ConstraintLayout, model: CatalogItemUiModel<*>) {
        view.isFocusable = false
    }
}

/*
 * Same body as HideChipGroupForFlag: GONE when isItemFocused is true, otherwise no change, so it
 * never makes the group visible again.
 */
package badges

import android.view.View
import app.catalog.CatalogItemUiModel
import com.google.android.material.chip.ChipGroup

object HideChipGroupIfFlagged :(ChipGroup, CatalogItemUiModel<*>) ->Unit{

    override fun invoke(
        chipGroup: ChipGroup,
        model: CatalogItemUiModel<*>
    ) {
        if(model.isItemFocused) chipGroup.visibility=View.GONE
    }
}

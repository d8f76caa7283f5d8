/*
 * Wraps createProductBadgeChip as a function object, so it can be passed where a chip-producing
 * callback is expected.
 */
package badges

import android.content.Context
import app.catalog.CatalogItemUiModel
import com.google.android.material.chip.Chip

object CreateProductBadgeChipRef :(Context, CatalogItemUiModel<*>) -> Chip? {

    override fun invoke(
        context: Context,
        model: CatalogItemUiModel<*>
    ): Chip? {
       return createProductBadgeChip(context, model)
    }
}

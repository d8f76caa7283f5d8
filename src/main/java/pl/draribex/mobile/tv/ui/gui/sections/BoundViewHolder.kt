package pl.draribex.mobile.tv.ui.gui.sections

import android.view.View
import androidx.leanback.widget.e0_2

/**
 * Keeps the bound item next to the root view given to e0_2.a_2.
 */
open class BoundViewHolder<B>(
    val item: B,
    val root: View
) : e0_2.a_2(root)

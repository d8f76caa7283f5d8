package pl.draribex.mobile.tv.ui.gui.sections

import android.view.View
import androidx.leanback.widget.Presenter

/**
 * Keeps the bound item next to the root view given to Presenter.ViewHolder.
 */
open class BoundViewHolder<B>(
    val item: B,
    val root: View
) : Presenter.ViewHolder(root)

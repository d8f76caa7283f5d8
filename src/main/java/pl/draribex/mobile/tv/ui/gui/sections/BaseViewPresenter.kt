/*
 * Adapts the untyped Leanback Presenter to a typed item `A` and holder content `B`. Subclasses
 * create a content/view pair that is wrapped in a BoundViewHolder, and every bind or unbind is
 * cast back to those types before it is forwarded.
 */
package pl.draribex.mobile.tv.ui.gui.sections

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter

abstract class BaseViewPresenter<A, B> : Presenter() {

    abstract fun createHolderContent(parent: ViewGroup?): Pair<B, View>

    abstract fun bindData(viewHolder: BoundViewHolder<B>, item: A)

    open fun onViewHolderBound(viewHolder: BoundViewHolder<B>) = Unit

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        return createHolderContent(parent).let { (content, view) ->
            BoundViewHolder(content, view)
        }
    }

    /**
     * Final, so subclasses bind only through bindData. A holder not made by onCreateViewHolder, or
     * an item that is not `A`, fails at these casts.
     */
    final override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        bindData(
            viewHolder as BoundViewHolder<B>,
            item as A
        )
    }

    /**
     * On unbind, the holder is forwarded to the onViewHolderBound hook, which does nothing unless
     * a subclass overrides it.
     */
    final override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        onViewHolderBound(viewHolder as BoundViewHolder<B>)
    }
}

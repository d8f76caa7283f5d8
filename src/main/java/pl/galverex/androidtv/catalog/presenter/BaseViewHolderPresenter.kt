/*
 * Adapts a Leanback Presenter to typed items: onCreateViewHolder wraps each holder built by
 * createView in a BindingViewHolder. The untyped bind and unbind callbacks cast back to that
 * wrapper and to the item type, then call bindItem or onUnbindItem.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolderPresenter<A, B : RecyclerView.ViewHolder> : Presenter() {

    abstract fun createView(parent: ViewGroup?): B

    /**
     * Final so that every holder this presenter hands out is a
     * BindingViewHolder, which the casts below depend on.
     */
    final override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = createView(parent)
        return BindingViewHolder(view)
    }

    abstract fun bindItem(viewHolder: BindingViewHolder<B>, item: A)

    final override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        bindItem(viewHolder as BindingViewHolder<B>, item as A)
    }

    final override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        return onUnbindItem(viewHolder as BindingViewHolder<B>)
    }

    /**
     * Does nothing by default; subclasses override it to release per-item state when a holder is
     * recycled.
     */
    open fun onUnbindItem(viewHolder: BindingViewHolder<B>) {
    }

}

package pl.galverex.androidtv.catalog.presenter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter

/**
 * Adapts Leanback's untyped Presenter to typed items and bindings. Every holder it creates is a
 * DataBindingViewHolder, which the casts in the final overrides depend on.
 */
abstract class BasePresenter<A, B : ViewDataBinding> : Presenter() {
    abstract fun createBinding(parent: ViewGroup?): B

    abstract fun bindItem(viewHolder: DataBindingViewHolder<B>, item: A?)

    open fun unbindViewHolder(viewHolder: DataBindingViewHolder<B>) {
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        return DataBindingViewHolder(createBinding(parent))
    }

    /**
     * Final, so subclasses bind only through the typed bindItem. The item cast is unchecked, so a
     * wrong item type fails later, at its first use.
     */
    final override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        bindItem(viewHolder as DataBindingViewHolder<B>, item as A?)
    }

    final override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        unbindViewHolder(viewHolder as DataBindingViewHolder<B>)
    }
}

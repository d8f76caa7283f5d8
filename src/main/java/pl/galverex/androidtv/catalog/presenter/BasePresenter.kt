package pl.galverex.androidtv.catalog.presenter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter

/**
 * Adapts Leanback's untyped Presenter to typed items and bindings. Every holder it creates is a
 * DataBoundLeanbackViewHolder, which the casts in the final overrides depend on.
 */
abstract class BasePresenter<A, B : ViewDataBinding> : Presenter() {
    abstract fun createBinding(parent: ViewGroup?): B

    abstract fun bindItem(viewHolder: DataBoundLeanbackViewHolder<B>, item: A)

    open fun unbindViewHolder(viewHolder: DataBoundLeanbackViewHolder<B>) {
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        return DataBoundLeanbackViewHolder(createBinding(parent))
    }

    /**
     * Final, so subclasses bind only through the typed bindItem. The item cast is unchecked, so a
     * wrong item type fails later, at its first use.
     */
    final override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        bindItem(viewHolder as DataBoundLeanbackViewHolder<B>, item as A)
    }

    final override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        unbindViewHolder(viewHolder as DataBoundLeanbackViewHolder<B>)
    }
}

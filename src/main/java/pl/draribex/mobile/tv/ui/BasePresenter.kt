package pl.draribex.mobile.tv.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter
import app.analytics.AnalyticsController
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A basic [Presenter] implementation where the components inflated from a view are backed by a [ViewDataBinding] object.
 *
 * Subclasses should implement [bindItem] containing the presentation logic for the provided object.
 */
abstract class BasePresenter<A, B : ViewDataBinding> : Presenter(), KoinComponent {
    /**
     * Must stay above analyticsWrapper. Building the wrapper reads analyticsController, which
     * resolves this injection during construction.
     */
    private val analyticsControllerLazy: Lazy<AnalyticsController> = inject()
    private var analyticsWrapper = AnalyticsWrapper(analyticsController)

    val host
        get() = analyticsWrapper

    val analyticsController
        get() = analyticsControllerLazy.value

    abstract fun createBinding(parent : ViewGroup?) : B
    abstract fun bindItem(viewHolder: BindingViewHolder<B>, item: A?)

    final override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        // A is erased, so a wrong item type fails only where bindItem uses it.
        @Suppress("UNCHECKED_CAST")
        bindItem(viewHolder as BindingViewHolder<B>, item as A?)
    }

    final override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Every holder is a BindingViewHolder, which is what the cast in bind relies on.
        val holder = BindingViewHolder(createBinding(parent))
        onViewHolderCreated(holder)
        return holder
    }

    final override fun onUnbindViewHolder(viewHolder: ViewHolder) {
    }

    // Hook for subclasses; does nothing by default.
    open fun onViewHolderCreated(viewHolder: BindingViewHolder<B>) {
    }

}

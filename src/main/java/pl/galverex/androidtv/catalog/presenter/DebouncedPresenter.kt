/*
 * Delays each bind by 20 ms on the io scheduler and then applies it on the main thread. Each
 * holder keeps its pending load, and that load is disposed before any new bind. Quick rebinds
 * while scrolling are therefore cancelled, and only the last item is bound. Unbinding also cancels
 * the pending load before unbindBinding runs, so a late result cannot bind into an unbound view.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import logging.Logger
import io.reactivex.Single
import scheduler.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Helps to avoid multiple same loads when user scroll with dpad a lot and loads can break whole appearance
 * for some dpans
 */
abstract class DebouncedPresenter<A, B : ViewDataBinding> :
    BaseViewHolderPresenter<A, DebouncedPresenter.BindingViewHolder<B>>() {

    /**
     * Holds at most one pending load, in disposable, which is replaced on every non-null bind.
     */
    open class BindingViewHolder<ViewBinding : ViewDataBinding>(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var disposable: Disposable? = null
    }

    override fun createView(group: ViewGroup?): BindingViewHolder<B> =
        BindingViewHolder<B>(createBinding(group))

    abstract fun createBinding(group: ViewGroup?): B

    /**
     * By default, emits the same item 20 ms after subscription; subclasses can override this to
     * change the delay or load extra data.
     */
    open fun createLoadObservable(item: A): Single<A> =
        Single.just(item)
            .delay(20L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())

    abstract fun bindBinding(binding: B, item: A)

    abstract fun unbindBinding(binding: B)

    override fun bindItem(viewHolder: pl.galverex.androidtv.catalog.presenter.BindingViewHolder<BindingViewHolder<B>>, item: A) {
        // The pending load is disposed before the null check, so binding null still cancels the
        // load for the previous item.
        viewHolder.binding.disposable?.dispose()
        if (item == null) {
            return
        }
        // On error, the failure is only logged and bindBinding is not called for that item.
        val disposable = createLoadObservable(item).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bindBinding(viewHolder.binding.binding, item) }, { e -> Logger.error(e) })
        viewHolder.binding.disposable = disposable
    }

    override fun onUnbindItem(viewHolder: pl.galverex.androidtv.catalog.presenter.BindingViewHolder<BindingViewHolder<B>>) {
        viewHolder.binding.disposable?.dispose()
        unbindBinding(viewHolder.binding.binding)
        super.onUnbindItem(viewHolder)
    }
}

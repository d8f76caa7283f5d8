/*
 * Leanback view holder built on a data binding's root view that keeps the binding reachable.
 */
package pl.galverex.androidtv.catalog.presenter

import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter

open class DataBindingViewHolder<T : ViewDataBinding>(val binding: T) : Presenter.ViewHolder(binding.root)

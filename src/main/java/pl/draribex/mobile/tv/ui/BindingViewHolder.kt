/*
 * Leanback view holder that keeps the data binding whose root view it wraps.
 */
package pl.draribex.mobile.tv.ui

import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.Presenter

public open class BindingViewHolder<out T : ViewDataBinding>(
    val binding: T
) : Presenter.ViewHolder(binding.root)

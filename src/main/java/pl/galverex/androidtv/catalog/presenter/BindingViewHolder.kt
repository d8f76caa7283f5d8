/*
 * Adapts a RecyclerView.ViewHolder for Leanback presenters by handing its itemView to
 * Presenter.ViewHolder.
 */
package pl.galverex.androidtv.catalog.presenter

import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.RecyclerView

open class BindingViewHolder<T : RecyclerView.ViewHolder>(val binding: T) : Presenter.ViewHolder(
    binding.itemView,
)

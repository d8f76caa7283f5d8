/*
 * Presents PlaybackRecommendation items through data binding and reports clicks on them to the
 * callback it is given.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PlaybackRecommendationBinding
import logging.Logger
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder

class SidepanelAdapter(
    private val onItemClickListener: (PlaybackRecommendation) -> Unit
) : BasePresenter<PlaybackRecommendation, PlaybackRecommendationBinding>() {

    override fun onViewHolderCreated(viewHolder: BindingViewHolder<PlaybackRecommendationBinding>) {
        // Clears any click listener before the base setup, because the listener is attached on
        // each bind instead.
        viewHolder.binding.root.setOnClickListener(null)
        super.onViewHolderCreated(viewHolder)
    }

    override fun createBinding(parent: ViewGroup?): PlaybackRecommendationBinding {
        return PlaybackRecommendationBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
    }

    override fun bindItem(
        viewHolder: BindingViewHolder<PlaybackRecommendationBinding>,
        item: PlaybackRecommendation?
    ) {
        Logger.debug("onBindViewHolder $item")
        viewHolder.binding.setItem(item)
        // Set on every bind so a recycled row reports the item it now shows, not one it showed
        // earlier.
        viewHolder.binding.root.setOnClickListener { onItemClicked(item, it) }
    }

    private fun onItemClicked(item: PlaybackRecommendation?, view: View?) {
        // Null items are ignored.
        item?.let(onItemClickListener)
    }
}

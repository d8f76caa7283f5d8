/*
 * Base list adapter for (name, TrackFormat) pairs: subclasses supply the layout, holder creation
 * and binding, the final overrides inflate and delegate, and setTracks hands lists to DiffUtil via
 * TrackDiffCallback.
 */
package com.ixdador.ui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter
import app.format.TrackFormat

abstract class TrackAdapter<ViewHolder : BaseViewHolder> :
        ListAdapter<Pair<String, TrackFormat>, ViewHolder>(TrackDiffCallback()) {

    // these functions are final
    final override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutResId(), parent, false)
        return createHolder(view)
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun bindItem(holder: ViewHolder, position: Int)

    abstract fun createHolder(view: View): ViewHolder

    /**
     * submitList diffs in the background, so getItem may still return the old list right after.
     */
    open fun setTracks(trackList: List<Pair<String, TrackFormat>>) {
        submitList(trackList)
    }
}

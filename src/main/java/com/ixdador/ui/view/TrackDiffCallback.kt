/*
 * Tells the adapter's DiffUtil which track rows match and whether they need rebinding.
 */
package com.ixdador.ui.view

import androidx.recyclerview.widget.DiffUtil
import app.format.TrackFormat

/**
 * Diff callback used to update the track list.
 * */
class TrackDiffCallback : DiffUtil.ItemCallback<Pair<String, TrackFormat>>() {

    /**
     * Rows match when their isSelected flags are equal.
     */
    override fun areItemsTheSame(oldItem: Pair<String, TrackFormat>, newItem: Pair<String, TrackFormat>): Boolean {
        return oldItem.second.isSelected == newItem.second.isSelected
    }

    override fun areContentsTheSame(oldItem: Pair<String, TrackFormat>, newItem: Pair<String, TrackFormat>): Boolean {
        // Matching rows keep their content when keys are equal.
        return oldItem.second.key == newItem.second.key
    }
}

/*
 * Holds the track row's label and selection icon views, looked up once per holder.
 */
package com.ixdador.ui.view

import androidx.core.view.ViewCompat
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import res.R

class TrackViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * requireViewById throws if the id is missing from the layout.
     */
    val label: TextView = ViewCompat.requireViewById(itemView, R.id.trackName)
    val icon: AppCompatImageView = ViewCompat.requireViewById(itemView, R.id.selection)
}

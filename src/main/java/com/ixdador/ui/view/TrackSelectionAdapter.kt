/*
 * Shows one row per track, with the label marked selected and a check icon visible for the chosen
 * track. A click calls clickListener, then moves isSelected from the old selectedTrack to the
 * clicked one and rebinds both rows; optional text colors and icon tint are applied on each bind.
 */
package com.ixdador.ui.view

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.LayoutRes
import app.format.TrackFormat
import res.R

/**
 * [TrackAdapter] that handles the selection of the tracks when the user clicks on the text item.
 *
 * @param clickListener a callback for the click event
 * */
class TrackSelectionAdapter constructor(
        val clickListener: (TrackFormat) -> Unit
) : TrackAdapter<TrackViewHolder>() {

    /**
     * Set by setTracks from the first selected pair and by clicks; null when none is selected.
     */
    var selectedTrack: TrackFormat? = null
    var unselectedTextColor: Int? = null
    var selectedTextColor: Int? = null
    private var iconTint: Int? = null

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.settings_list_item

    override fun setTracks(trackList: List<Pair<String, TrackFormat>>) {
        super.setTracks(trackList)

        selectedTrack = trackList
                .firstOrNull { it.second.isSelected }
                ?.second
    }

    override fun bindItem(holder: TrackViewHolder, position: Int) {
        val item = getItem(position)
        val name = item.first
        val trackFormat = item.second

        holder.label.apply {
            text = name
            // The label's selected state picks the selected color from createTextColors.
            isSelected = selectedTrack == trackFormat

            setOnClickListener {
                clickListener.invoke(trackFormat)

                // Clear the old flag and rebind its row first so only one row shows as selected.
                selectedTrack?.isSelected = false
                selectedTrack
                        ?.let { findPosition(it) }
                        ?.also { notifyItemChanged(it) }

                trackFormat.isSelected = true
                selectedTrack = trackFormat
                isSelected = true
                findPosition(trackFormat)?.also { notifyItemChanged(it) }
            }

            // Colors are read at bind time, so changes show only after rows rebind.
            val unselectedColor = unselectedTextColor
            val selectedColor = selectedTextColor

            // this requires two values. If at least one is null, we do not set the color list
            if (unselectedColor != null && selectedColor != null) setTextColor(createTextColors(unselectedColor, selectedColor))
        }

        holder
                .icon
                .apply {
                    iconTint?.also { imageTintList = ColorStateList.valueOf(it) }
                    // INVISIBLE, not GONE, keeps the icon's space in the layout.
                    visibility = if (trackFormat.isSelected) View.VISIBLE else View.INVISIBLE
                }
    }

    /**
     * Linear scan comparing with equals; null when the track is not in the current list.
     */
    private fun findPosition(item: TrackFormat): Int? {
        for (i in 0 until itemCount) {
            if (getItem(i).second == item) return i
        }

        return null
    }

    fun setIconTint(tint: Int?) {
        this.iconTint = tint
    }

    /**
     * The first matching state wins, so selected or pressed use selectedColor and the empty set is
     * the fallback.
     */
    private fun createTextColors(unselectedColor: Int, selectedColor: Int): ColorStateList {
        return ColorStateList(
                arrayOf(
                        // selected
                        intArrayOf(android.R.attr.state_selected),
                        // pressed
                        intArrayOf(android.R.attr.state_pressed),
                        // default
                        intArrayOf()
                ),
                intArrayOf(selectedColor, selectedColor, unselectedColor)
        )
    }

    override fun createHolder(view: View): TrackViewHolder = TrackViewHolder(view)

}

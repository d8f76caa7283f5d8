/*
 * Side panel actions, each carrying the string resource id used as its label.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

import androidx.annotation.StringRes
import app.R

public enum class SidePanelAction(@StringRes public val label: Int) {
    ADD_RECORDING(R.string.add_recording),
    ADD_REMINDER(R.string.add_reminder),
    JOIN_BROADCAST(R.string.join_broadcast);
}

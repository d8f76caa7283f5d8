/*
 * Pairs a side-panel item with the actions offered for it.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.sidepanel

data class PlaybackLiveEpgActionsUi(
    val actions: List<SidePanelAction>,
    val item: SidepanelItem
)

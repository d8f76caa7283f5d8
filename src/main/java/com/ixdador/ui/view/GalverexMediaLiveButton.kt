/*
 * A text view that works as a live-edge button: a click calls returnToLive on its
 * LiveEdgeController, and the controller's callback switches isActivated from the reported state.
 * Clicks, tolerance and state updates do nothing until setPlayer has created the controller.
 */
package com.ixdador.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ixdador.player.lib.IxdaDorPlayer

class GalverexMediaLiveButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  private var liveHeadController: LiveEdgeController? = null

  init {
    setOnClickListener(::onLiveButtonClicked)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onLiveButtonClicked(view: View) {
    liveHeadController?.returnToLive()
  }

  private fun updateLiveButtonState() {
    // States other than CURRENT and DELAYED leave isActivated as it was.
    liveHeadController?.getState()?.run {
      when (this) {
        LiveEdgeController.LiveEdgeState.CURRENT -> isActivated = true
        LiveEdgeController.LiveEdgeState.DELAYED -> isActivated = false
        else -> Unit
      }
    }
  }

  /**
   * This is dropped if setPlayer has not run yet. A later setPlayer builds a new controller, so
   * the delay must be set again.
   */
  fun setLiveHeadTolerance(milliseconds: Long) {
    this.liveHeadController?.setDelay(milliseconds)
  }

  fun setPlayer(player: IxdaDorPlayer) {
    liveHeadController = LiveEdgeController(player, callback = ::updateLiveButtonState)
  }
}

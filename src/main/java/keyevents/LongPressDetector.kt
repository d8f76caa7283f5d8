/*
 * Detects a long press of the D-pad center key from a stream of KeyEvents. The first ACTION_DOWN
 * stores a start time. The next ACTION_UP returns true only if at least 3000 ms have passed, and
 * it clears the state.
 */
package keyevents

import android.view.KeyEvent

class LongPressDetector {
    private var pressStartMillis: Long = -1

    fun isLongPressConfirmed(keyEvent: KeyEvent?): Boolean {
        // A null event or any other key resets tracking, so an unrelated key in the middle of a
        // press cancels it.
        if (keyEvent == null || !isTargetKeyCode(keyEvent)) {
            clearPress()
            return false
        }

        // Repeated ACTION_DOWN events while the key is held keep the first start time, because
        // only an unset start is recorded.
        if (keyEvent.action == KeyEvent.ACTION_DOWN && isAwaitingPress()) {
            trackPressStart()
            return false
        }

        if (keyEvent.action == KeyEvent.ACTION_UP) {
            // A release without a tracked press is not a long press
            val wasPressed = !isAwaitingPress()
            val elapsedMillis = currentTimeMillis() - pressStartMillis
            clearPress()

            // 1_500 * 2 is 3000 ms, so a release after 2999 ms returns false and one after 3000 ms
            // returns true.
            return wasPressed && elapsedMillis >= 1_500 * 2
        }

        return false
    }

    private fun isTargetKeyCode(event: KeyEvent): Boolean {
        return event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER
    }

    private fun trackPressStart() {
        pressStartMillis = currentTimeMillis()
    }
    fun clearPress() {
        pressStartMillis = -1
    }
    private fun isAwaitingPress(): Boolean =pressStartMillis== -1L

    private fun currentTimeMillis(): Long = System.currentTimeMillis()
}

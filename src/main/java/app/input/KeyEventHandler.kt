package app.input

import android.view.KeyEvent

/**
 * Common interface for everything which is able to handle input key events.
 */
interface KeyEventHandler {

    fun onBackPressed(): Boolean

    fun onKeyDown(keyCode: Int, event: KeyEvent): Unit
}

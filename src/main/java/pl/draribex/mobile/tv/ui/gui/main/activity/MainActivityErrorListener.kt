package pl.draribex.mobile.tv.ui.gui.main.activity

import error.ErrorListener

/**
 * The main screen's error listener: besides the error itself it is told when the content asks
 * for a refresh, with update true when the menu has to be reloaded too.
 */
interface MainActivityErrorListener : ErrorListener {
    fun onRefreshRequested(update: Boolean)
}

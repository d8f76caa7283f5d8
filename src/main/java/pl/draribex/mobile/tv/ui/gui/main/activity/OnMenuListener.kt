package pl.draribex.mobile.tv.ui.gui.main.activity

/**
 * What the fragments shown in the main screen may ask of the side menu.
 */
interface OnMenuListener {
    fun refreshMenu()
    fun setMenuVisible(visible: Boolean)
}

/*
 * Phases of a menu's expand and collapse cycle; two mark transitions.
 */
package pl.draribex.mobile.tv.ui.gui.core.menu

enum class ExpandState {
    EXPANDING, EXPANDED, COLLAPSING, COLLAPSED;

    fun isAnimating(): Boolean {
        return this == EXPANDING || this == COLLAPSING
    }
}

/*
 * Declares a single-method contract for work that is triggered on demand through execute().
 */
package pl.draribex.mobile.tv.ui.gui.main.activity

interface Action {
    fun execute()
}

/*
 * Declares an empty object with no members or state.
 */
package pl.draribex.mobile.tv.ui.gui.sections

object SingletonHolder

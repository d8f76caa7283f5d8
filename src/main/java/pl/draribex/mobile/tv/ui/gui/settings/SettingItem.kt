/*
 * Immutable key and value text pair shown as one settings row.
 */
package pl.draribex.mobile.tv.ui.gui.settings

class SettingItem(
        val key: String,
        val value: String)

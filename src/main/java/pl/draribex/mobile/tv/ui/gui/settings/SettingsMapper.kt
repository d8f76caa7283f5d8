/*
 * Turns each entry of the diagnostic map into a SettingItem, in the map's iteration order.
 */
package pl.draribex.mobile.tv.ui.gui.settings

import app.model.DiagnosticData

object SettingsMapper {
    fun toSettingItems(diagnostic: DiagnosticData): List<SettingItem> {
        return diagnostic.diagnosticMap.entries.map {
            SettingItem(it.key, it.value)
        }
    }
}

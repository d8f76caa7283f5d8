/*
 * Describes one menu entry: its destination, sub-entries, excluded platforms, and the mode, login
 * or STB conditions it needs, with the conditions checked when the object is built.
 */
package app.model

data class MenuItem(
    val orderNumber: Int,
    val displayType: DisplayType,
    val name: String,
    val deeplink: Destination,
    val iconUrl: String?,
    val subMenuItem: List<SubMenuItem> = emptyList(),
    val excludedFromPlatforms: List<String> = emptyList(),
    val isRemoteItem: Boolean,
    val isOfflineModeRequired: Boolean = false,
    val isOnlineModeRequired: Boolean = false,
    val isLoginRequired: Boolean = false,
    val isLogoutRequired: Boolean = false,
    val isStbRequired: Boolean = false
) {

    /**
     * Construction throws IllegalArgumentException when both flags of an opposing pair are true;
     * one or neither may be set, so offline=true with online=false passes.
     */
    init {
        require(!(isOfflineModeRequired && isOnlineModeRequired)) {
            "isOfflineModeRequired and isOnlineModeRequired must not be same time true"
        }

        require(!(isLoginRequired && isLogoutRequired)) {
            "isLoginRequired and isLogoutRequired must not be same time true"
        }
    }
}

/*
 * A submenu entry with its order number, name, Destination deeplink and whether login is required.
 */
package app.model

data class SubMenuItem(
    val orderNumber: Int,
    val name: String,
    val deeplink: Destination,
    val isLoginRequired: Boolean
) {
}

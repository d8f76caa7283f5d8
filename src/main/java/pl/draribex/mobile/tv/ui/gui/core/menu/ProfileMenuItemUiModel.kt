/*
 * Holds one profile entry of the navigation menu. Its label, deeplink and click behaviour back the
 * NavigationItem members, and it adds an icon URL and an avatar colour.
 */
package pl.draribex.mobile.tv.ui.gui.core.menu

import app.model.Destination

class ProfileMenuItemUiModel(
    override val id: Int,
    val label: String,
    val iconUrl: String,
    val deeplink: Destination,
    val clickBehavior: MenuClickBehavior,
    val avatarColor: String
) : NavigationItem {
    override val contentModel: Destination
        get() = deeplink
    override val title: String
        get() = label
    override val handler: MenuClickBehavior
        get() = clickBehavior

    /**
     * Two profiles are equal only if all six fields match, including icon URL and avatar colour.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileMenuItemUiModel) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (iconUrl != other.iconUrl) return false
        if (deeplink != other.deeplink) return false
        if (clickBehavior != other.clickBehavior) return false
        if (avatarColor != other.avatarColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same six fields as equals with multiplier 31, so equal profiles always hash
        // alike.
        var result = id
        result = 31 * result + label.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + deeplink.hashCode()
        result = 31 * result + clickBehavior.hashCode()
        result = 31 * result + avatarColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileMenuItemUiModel(id=$id, label=$label, iconUrl=$iconUrl, deeplink=$deeplink, clickBehavior=$clickBehavior, avatarColor=$avatarColor)"
    }

}

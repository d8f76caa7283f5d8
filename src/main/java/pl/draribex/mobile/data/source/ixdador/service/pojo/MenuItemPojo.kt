package pl.draribex.mobile.data.source.ixdador.service.pojo

/**
 * One entry of the menu document; every field may be missing from the response.
 */
class MenuItemPojo {

    internal var orderNumber: Int? = null

    internal var name: String? = null

    internal var url: String? = null

    internal var iconUrl: String? = null

    internal var displayType: MenuItemDisplayTypePojo? = null

    internal var subMenu: List<SubMenuItemPojo>? = null

    /**
     * Comma-separated platform identifiers the item is hidden on.
     */
    internal var excludedFromPlatforms: String? = null

    internal var isLoginRequired: Boolean? = null

    internal var isLogoutRequired: Boolean? = null

    internal var isOnlineModeRequired: Boolean? = null

    internal var isOfflineModeRequired: Boolean? = null
}

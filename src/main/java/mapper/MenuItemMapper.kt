/*
 * Turns a MenuItemPojo from the service into a MenuItem and replaces each missing field with a
 * fixed default. The url goes through DeeplinkParser. The submenu goes through SubMenuItemMapper's
 * list overload. The display type goes through an exhaustive when.
 */
package mapper

import app.mapping.DeeplinkParser
import app.mapping.ModelMapper
import app.model.Destination
import app.model.DisplayType
import app.model.MenuItem
import logging.Logger
import pl.draribex.mobile.data.source.ixdador.service.pojo.MenuItemDisplayTypePojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.MenuItemPojo

/**
 * this class subclasses [ModelMapper] and specify the types of parameters which will be mapped
 * no entity type is used, only pojoToDomain is overridden
 */
object MenuItemMapper: ModelMapper<Nothing, MenuItemPojo, MenuItem> {

    override fun pojoToDomain(pojoModel: MenuItemPojo): MenuItem {
        // A missing order number becomes -1, while sub-menu items default to 0.
        val orderNumber = pojoModel.orderNumber ?: -1
        val name = pojoModel.name.orEmpty()
        // If there is no url, the item gets Destination.Unknown() and the parser is not called.
        val deeplink = pojoModel.url?.let { DeeplinkParser.parseDeeplink(it) } ?: Destination.Unknown()
        val iconUrl = pojoModel.iconUrl.orEmpty()
        // The list overload drops entries that lack an order number, a non-blank name or a
        // non-blank url, and a null submenu maps to an empty list.
        val subMenuList = SubMenuItemMapper.pojoToDomain(pojoModel.subMenu.orEmpty())
        // The value is split on commas without trimming, so "a, b" gives "a" and " b" with its
        // leading space, and a null value gives an empty list.
        val excludedFromPlatformList = pojoModel.excludedFromPlatforms?.split(',').orEmpty()
        val isLoginRequired = pojoModel.isLoginRequired ?: false
        val isLogoutRequired = pojoModel.isLogoutRequired ?: false
        val isOnlineModeRequired = pojoModel.isOnlineModeRequired ?: false
        val isOfflineModeRequired = pojoModel.isOfflineModeRequired ?: false
        // Because this when is used as an expression, it must cover every enum constant and null,
        // so a new MenuItemDisplayTypePojo value will not compile until it is handled here.
        val displayType = when (pojoModel.displayType) {
            MenuItemDisplayTypePojo.HEADER -> DisplayType.HEADER
            MenuItemDisplayTypePojo.STATIC -> DisplayType.STATIC
            MenuItemDisplayTypePojo.REDIRECT -> DisplayType.REDIRECT
            // Both undefined constants and a missing value are logged and collapse to NOT_KNOWN.
            MenuItemDisplayTypePojo.NOT_DEFINED, MenuItemDisplayTypePojo.NOT_KNOWN, null -> {
                Logger.log("There is not known enum value")
                DisplayType.NOT_KNOWN
            }
        }
        // isRemoteItem is always true for items built by this mapper.
        return MenuItem(
                orderNumber = orderNumber,
                displayType = displayType,
                name = name,
                deeplink = deeplink,
                iconUrl = iconUrl,
                subMenuItem = subMenuList,
                excludedFromPlatforms = excludedFromPlatformList,
                isRemoteItem = true,
                isOfflineModeRequired = isOfflineModeRequired,
                isOnlineModeRequired = isOnlineModeRequired,
                isLoginRequired = isLoginRequired,
                isLogoutRequired = isLogoutRequired)
    }

}

/*
 * Describes one submenu entry, and every field stays null when its key is missing.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

class SubMenuItemPojo {

    internal var name: String? = null

    internal var url: String? = null

    /**
     * Null when absent, so any sorting by it must place null entries.
     */
    internal var orderNumber: Int? = null

    internal var isLoginRequired: Boolean? = null
}

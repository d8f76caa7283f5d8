package pl.draribex.mobile.data.source.ixdador.service.pojo

/**
 * How a menu entry is shown. Values the app does not know are read as NOT_KNOWN.
 */
enum class MenuItemDisplayTypePojo {
    HEADER,
    STATIC,
    REDIRECT,
    NOT_DEFINED,
    NOT_KNOWN
}

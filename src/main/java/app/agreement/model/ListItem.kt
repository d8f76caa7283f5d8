/*
 * Base for catalog list entries with id, title and catalog type; payload defaults to null.
 */
package app.agreement.model

import app.catalog.CatalogItemType

abstract class ListItem {
    abstract val id: Int

    abstract val title: String

    abstract val type: CatalogItemType

    open val payload: Any? = null

    companion object
}

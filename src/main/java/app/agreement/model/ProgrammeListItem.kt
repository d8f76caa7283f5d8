/*
 * A programme entry for catalog lists that keeps only type and title as properties; its id is
 * always none, which is -1.
 */
package app.agreement.model

import app.catalog.CatalogItemType
import org.threeten.bp.ZonedDateTime

class ProgrammeListItem(
    override val type: CatalogItemType,
    override val title: String,
    since: ZonedDateTime,
    till: ZonedDateTime,
    ottLiveId: Int,
    ottLiveTitle: String,
    active: Boolean,
    position: Int,
    programmeId: Long
) : ListItem() {
    override val id: Int
        get() = none

    companion object {
        val none: Int = -1
    }
}

/*
 * Holds an EPG section whose content lives in epgs and tabs rather than items, so items stays
 * empty while isEmpty is fixed at false and the grid is one by one.
 */
package app.home

import app.bundle.CatalogSection
import app.channel.ChannelSection
import org.threeten.bp.ZonedDateTime

class EpgSection(
    val name: String?,
    val position: Int,
    val selectedDate: ZonedDateTime,
    val epgs: List<ChannelSection> = emptyList(),
    val tabs: List<Tab> = emptyList(),
    val highlighted: Boolean?,
    override val tilesLayout: CatalogSection.TilesLayout,
    override val titleDecoration: CatalogSection.TitleDecoration
) : Section {
    override val title: String?
        get() = name

    override val items: List<ContentItem> = listOf()

    override val isEmpty: Boolean = false
    override val expanded = highlighted
    override val columns = 1
    override val rows = 1

    /**
     * Returns a new instance rather than mutating this one, keeping title, position, highlight and
     * layout settings while replacing the schedule, tabs and selected date.
     */
    fun withSchedule(epgs: List<ChannelSection>, tabs: List<Tab>, dateTime: ZonedDateTime): EpgSection {
        return EpgSection(title, position, dateTime, epgs, tabs, expanded, tilesLayout, titleDecoration)
    }
}

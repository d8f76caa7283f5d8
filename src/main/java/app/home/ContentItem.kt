package app.home

import app.bundle.CatalogSection.TilesLayout
import app.model.DisplaySchedule
import app.model.Destination
import playback.Content2.ContentType
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionFilter
import org.threeten.bp.ZonedDateTime

/**
 * Base model representing a selectable item in the catalog UI.
 */
open class ContentItem(
    val index: Int,
    val type: ContentType,
    val deeplink: Destination,
    val title: String,
    val image: String,
    val image16x9: String,
    val column: Int,
    val row: Int,
    val expandable: Boolean,
    val displaySchedules: List<DisplaySchedule>,
    val sortOrder: Int?,
    val lead: String,
    val description: String,
    val metaData: SectionFilter,
    val channelImage: String,
    val extra: Any?,
    val highlighted: Boolean,
    val subtitle: String?,
    val artwork16x9: String,
    val artwork1x1: String,
    val primaryAction: ZonedDateTime? = null,
    val secondaryAction: ZonedDateTime? = null,
    val tilesLayout: TilesLayout,
    val visible: Boolean? = false,
    var selected: Boolean = false
)

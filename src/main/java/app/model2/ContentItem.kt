/*
 * Read-only bundle of display data for one content entry: identity, images, texts, metadata, paid
 * state, label, size, lock flag and tile layout. Only premium, subtitle and genres have defaults,
 * and the subclasses shown pass the rest through.
 */
package app.model2

import app.bundle.CatalogSection
import app.model.Destination
import playback.Content2

open class ContentItem(
    val contentId: Int,
    val type: Content2.ContentType,
    val source: Destination?,
    val imageModel: ImageSet,
    val rank: Int,
    val highlighted: Boolean,
    val index: Int,
    val title: String,
    val lead: String,

    val description: String,

    val metaData: MetaData,

    val paidProductInfo: ContentState,

    val productBadge: String,

    val priority: Int?,

    val premium: Boolean = false,
    val label: Label?,

    val extra: Any?,

    val width: Int,
    val height: Int,

    val locked: Boolean,
    val subtitle: String?    = null,

    val genres: List<String> = emptyList(),

    val tilesLayout: CatalogSection.TilesLayout,
)

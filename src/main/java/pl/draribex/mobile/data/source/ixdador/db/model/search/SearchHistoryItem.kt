/*
 * Holds one search-history entry's data for display and playback in a single flat, read-only
 * object. The fields cover images, texts, pricing and availability, badges, grid position and tile
 * layout. Every property is a val, so an instance never changes once built.
 */
package pl.draribex.mobile.data.source.ixdador.db.model.search

import app.bundle.CatalogSection
import app.model.Destination
import playback.Content2
import org.threeten.bp.ZonedDateTime

/**
 * The nullable fields may be missing: deeplink, time window, duration, year, prices and badge. The
 * image and text fields are non-null, so an absent value must be stored as some string.
 * catalogType is one of the three SearchHistoryItemType constants.
 */
class SearchHistoryItem(
    val id: Int,
    val type: Content2.ContentType,
    val deeplink: Destination?,
    val sinceTime: ZonedDateTime?,
    val tillTime: ZonedDateTime?,

    val itemImage: String,
    val previewImage: String,
    val channelImage: String,
    val logo: String,
    val imageCover16x9: String,
    val playTime: Int,
    val hasTrailer: Boolean,
    val durationSecs: Int,
    val ottLiveTitle: String,
    val ottLiveColor: String,

    val title: String,
    val lead: String,
    val description: String,
    val genres: List<String>,
    val countries: List<String>,
    val duration: Int?,
    val year: Int?,
    val isPaid: Boolean,
    val isPayable: Boolean,
    val available: Boolean,
    val availableTill: ZonedDateTime?,
    val availabilityPeriodHours: Int?,
    val price: Int?,
    val discountedPrice: Int?,
    val productBadge: String,
    val rating: Int,

    val autoplay: Boolean,

    val badgeTitle: String?,
    val badgeColor: Int?,
    val soonBadgeSinceTime: ZonedDateTime?,

    val xAxis: Int,
    val yAxis: Int,

    val showTileTitle: Boolean,
    val titleImageUri: String?,

    val catalogType: SearchHistoryItemType,
    val tilesLayout: CatalogSection.TilesLayout
)

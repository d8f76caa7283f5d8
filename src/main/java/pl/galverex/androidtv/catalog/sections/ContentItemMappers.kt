package pl.galverex.androidtv.catalog.sections

import android.net.Uri
import app.catalog.CatalogItemUiModel
import app.catalog.image.CatalogItemImageUiModel
import app.content.ContentItem
import ui.preview.AvailabilityStatus

/**
 * The tiles of one section, in order: every item gets the section id and the tile's x and y axis
 * (the columns and rows of a grid, or an aspect ratio such as 16 by 9).
 */
fun <DEEPLINK> List<ContentItem<DEEPLINK>>.withAspectRatio(
    sectionId: Int,
    xAxis: Int,
    yAxis: Int
): List<CatalogItemUiModel<DEEPLINK>> = map { it.toCatalogItemUiModel(sectionId, xAxis, yAxis) }

/**
 * A content item as a catalog tile; the tile title is shown and no availability badge is set.
 */
fun <DEEPLINK> ContentItem<DEEPLINK>.toCatalogItemUiModel(
    sectionId: Int,
    xAxis: Int,
    yAxis: Int
): CatalogItemUiModel<DEEPLINK> = CatalogItemUiModel(
    sectionId = sectionId,
    itemId = itemId,
    type = type,
    deeplink = target,
    iImageUiModel = CatalogItemImageUiModel(Uri.parse(itemImageUri), Uri.parse(previewImageUri), channelImage),
    playTime = 0,
    hasTrailer = false,
    durationSecs = 0,
    title = title,
    lead = lead,
    description = description,
    metaData = metaData,
    paidProductInfo = paidProductInfo,
    productBadge = AvailabilityStatus.UNKNOWN,
    rating = ageRating,
    badge = badge,
    customData = payload,
    xAxis = xAxis,
    yAxis = yAxis,
    showTileTitle = true,
    subtitle = subtitle,
    primaryImage = startTime,
    secondaryImage = endTime,
    tilesLayout = tilesLayout
)

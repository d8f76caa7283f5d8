/*
 * Builds a clip tile on top of the general catalog item model, with its type fixed to CLIP. The
 * caller passes raw image URIs, and these are wrapped into a CatalogItemImageUiModel for the base.
 * The grid indices and the related item's rating, type and id stay on this class and never reach
 * the base. Base values that are not passed, such as altTitle, tags, trailerAvailable and live,
 * take their defaults.
 */
package app.catalog

import android.net.Uri
import app.catalog.image.CatalogItemImageUiModel
import app.metadata.ContentTags
import ui.preview.AvailabilityStatus

/**
 * Only the path of channelImage is used: a null channelImage, or one whose path is null, yields an
 * empty string in the image model.
 */
class ClipUiModel<DEEPLINK>(sectionId: Int,
                            itemId: Int,
                            deeplink: DEEPLINK,
                            imageUri: Uri,
                            image16x9Uri: Uri,
                            playTime: Int,
                            hasTrailer: Boolean,
                            durationSecs: Int,
                            title: String,
                            lead: String,
                            description: String,
                            metaData: ContentTags,
                            paidProductInfo: PaidProductInfo,
                            productBadge: AvailabilityStatus,
                            rating: Int?,
                            channelImage: Uri?,
                            val rowIndex: Int,
                            val columnIndex: Int,
                            val relatedItemRating: Int?,
                            val relatedItemType: CatalogItemType,
                            val relatedItemId: Long,
                            autoplay: Boolean,
                            badge: BadgeUiModel?,
                            customData: Any?,
                            xAxis: Int,
                            yAxis: Int,
                            showTileTitle: Boolean,
                            titleImageUri: Uri?,
                            tilesLayout: TilesLayout
) : CatalogItemUiModel<DEEPLINK>(sectionId,
        itemId,
        type = CatalogItemType.CLIP,
        deeplink,
        CatalogItemImageUiModel(imageUri, image16x9Uri, channelImage?.path ?: ""),
        playTime,
        hasTrailer,
        durationSecs,
        title,
        lead,
        description,
        metaData,
        paidProductInfo,
        productBadge,
        rating,
        autoplay,
        badge,
        customData,
        xAxis,
        yAxis,
        showTileTitle,
        titleImageUri,
        tilesLayout = tilesLayout)

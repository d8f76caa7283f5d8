package itemmapper

import android.net.Uri
import app.bundle.CatalogSection
import app.catalog.BadgeUiModel
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.catalog.PaidProductInfo
import app.catalog.TilesLayout
import app.catalog.image.CatalogImageModel
import app.catalog.image.CatalogItemImageUiModel
import app.catalog.items.OttLiveUiModel
import app.catalog.items.ProductTileUiModel
import playback.Content2.ContentType
import app.model.Destination
import app.model2.ContentItem
import app.model2.ContentState
import app.model2.ContentTile
import app.model2.ImageSet
import app.model2.Label
import app.model2.MetaData
import app.model2.OttLiveItem
import app.metadata.ContentTags
import pl.draribex.mobile.tv.ui.gui.sections.toCatalogItemType
import ui.preview.AvailabilityStatus

/**
 * Holds no state; every function depends only on its arguments.
 */
object ItemMapper {

    fun toModels(list: List<ContentItem>): List<CatalogItemUiModel<Destination>> {
        return list.map { it.toDomain() }
    }

    fun toItem(item: CatalogItemUiModel<Destination>): ContentItem {
        return item.toItemModel()
    }

    /**
     * OTT live and product-tile models are tested first, and any other model goes to the plain
     * ContentItem branch. All branches copy the same renamed fields: playTime to rank, hasTrailer
     * to highlighted, durationSecs to index, rating to priority, xAxis and yAxis to width and
     * height, autoplay to premium, showTileTitle to locked and customData to extra, with
     * productBadge stored as its enum name and titleImageUri as a string or null. The OTT branch
     * also carries liveColor, liveTitle, and primaryImage and secondaryImage as posterImage and
     * backdropImage.
     */
    fun CatalogItemUiModel<Destination>.toItemModel(): ContentItem =
        when (this) {
            is ProductTileUiModel<*> -> ContentTile(
                contentId = itemId,
                type = type.toItemType(),
                source = deeplink,
                paidProductInfo = paidProductInfo.toFlags(),
                imageModel = iImageUiModel.toImageModel(),
                rank = playTime,
                highlighted = hasTrailer,
                index = durationSecs,
                title = title,
                lead = lead,
                description = description,
                metaData = metaData.toInfo(),
                productBadge = productBadge.name,
                priority = rating,
                label = badge?.toAction(),
                width = xAxis,
                height = yAxis,
                premium = autoplay,
                tilesLayout = tilesLayout.toUiState(),
                locked = showTileTitle,
                extra = customData,
                subtitle = titleImageUri?.toString(),
            )

            is OttLiveUiModel<*> -> OttLiveItem(
                contentId = itemId,
                ottLiveColor = liveColor,
                ottLiveTitle = liveTitle,
                type = type.toItemType(),
                source = deeplink,
                posterImage = primaryImage,
                backdropImage = secondaryImage,
                paidProductInfo = paidProductInfo.toFlags(),
                imageModel = iImageUiModel.toImageModel(),
                rank = playTime,
                highlighted = hasTrailer,
                index = durationSecs,
                title = title,
                lead = lead,
                description = description,
                metaData = metaData.toInfo(),
                productBadge = productBadge.name,
                priority = rating,
                label = badge?.toAction(),
                width = xAxis,
                height = yAxis,
                premium = autoplay,
                tilesLayout = tilesLayout.toUiState(),
                extra = customData,
                subtitle = titleImageUri?.toString(),
                locked = showTileTitle,
            )

            else -> ContentItem(
                contentId = itemId,
                type = type.toItemType(),
                source = deeplink,
                paidProductInfo = paidProductInfo.toFlags(),
                imageModel = iImageUiModel.toImageModel(),
                rank = playTime,
                highlighted = hasTrailer,
                index = durationSecs,
                title = title,
                lead = lead,
                description = description,
                metaData = metaData.toInfo(),
                productBadge = productBadge.name,
                label = badge?.toAction(),
                priority = rating,
                width = xAxis,
                height = yAxis,
                premium = autoplay,
                tilesLayout = tilesLayout.toUiState(),
                extra = customData,
                subtitle = titleImageUri?.toString(),
                locked = showTileTitle,
            )
        }

    private fun CatalogImageModel.toImageModel(): ImageSet =
        ImageSet(
            itemImage = itemImageUri.toString(),
            previewImage = previewImageUri.toString(),
            channelImage = channelImage,
            logo = logo,
            imageCover16x9 = imageCover16x9,
        )

    private fun PaidProductInfo.toFlags(): ContentState =
        ContentState(
            available = isPaid,
            visible = isPayable,
            enabled = available,
            detail = availableTill,
            rank = availabilityPeriodHours,
            count = price,
            duration = discountedPrice,
            payload = customData,
        )

    private fun BadgeUiModel.toAction(): Label =
        Label(
            title = title,
            position = color,
            target = soonBadgeSinceTime,
        )

    private fun ContentTags.toInfo(): MetaData =
        MetaData(
            genres = genres,
            countries = countries,
            year = year,
            duration = duration,
        )

    private fun ContentItem.toDomain(): CatalogItemUiModel<Destination> {
        // Picks the branch by the record's runtime type; anything that is neither an OttLiveItem
        // nor a ContentTile becomes a general CatalogItemUiModel.
        return when (this) {
            is OttLiveItem -> OttLiveUiModel<Destination>(
                itemId = contentId,
                type = type.toCatalogItemType(),
                deeplink = source!!,
                availableFromTime = posterImage,
                availableToTime = backdropImage,
                iImageUiModel = CatalogItemImageUiModel(
                    Uri.parse(imageModel.itemImage),
                    Uri.parse(imageModel.previewImage),
                    imageModel.channelImage,
                ),
                paidProductInfo = PaidProductInfo(
                    isPaid = paidProductInfo.available,
                    isPayable = paidProductInfo.visible,
                    available = paidProductInfo.enabled,
                    availableTill = paidProductInfo.detail,
                    availabilityPeriodHours = paidProductInfo.rank,
                    price = paidProductInfo.count,
                    discountedPrice = paidProductInfo.duration,
                    customData = paidProductInfo.payload,
                ),
                liveTitle = ottLiveTitle,
                liveColor = ottLiveColor,
                title = title,
                lead = lead,
                description = description,
                metaData = ContentTags(
                    metaData.genres,
                    metaData.countries,
                    metaData.duration,
                    metaData.year,
                    false,
                    false,
                ),
                rating = priority,
                badge = label?.let {
                    // Reverses toAction; a null label yields a null badge.
                    BadgeUiModel(title = it.title, color = it.position, soonBadgeSinceTime = it.target)
                },
                data = extra,
                xAxis = width,
                yAxis = height,
                focused = false,
                genres = genres,
                scaleMode = null,
                tilesLayout = tilesLayout.toDomainStatus(),
            )

            is ContentTile -> ProductTileUiModel<Destination>(
                itemId = contentId,
                type = type.toCatalogItemType(),
                deeplink = source!!,
                title = title,
                lead = lead,
                description = description,
                metaData = ContentTags(
                    metaData.genres,
                    metaData.countries,
                    metaData.duration,
                    metaData.year,
                    false,
                    false,
                ),
                rating = priority ?: 0,
                iImageUiModel = CatalogItemImageUiModel(
                    Uri.parse(imageModel.itemImage),
                    Uri.parse(imageModel.previewImage),
                    imageModel.channelImage,
                ),
                paidProductInfo = PaidProductInfo(
                    isPaid = paidProductInfo.available,
                    isPayable = paidProductInfo.visible,
                    available = paidProductInfo.enabled,
                    availableTill = paidProductInfo.detail,
                    availabilityPeriodHours = paidProductInfo.rank,
                    price = paidProductInfo.count,
                    discountedPrice = paidProductInfo.duration,
                    customData = paidProductInfo.payload,
                ),
                badge = label?.let {
                    // Same reverse badge mapping as the OTT branch. Unlike the OTT branch, this
                    // tile branch turns a null priority into rating 0, so null gives 0 while 7
                    // stays 7.
                    BadgeUiModel(title = it.title, color = it.position, soonBadgeSinceTime = it.target)
                },
                xAxis = width,
                yAxis = height,
                showTileTitle = locked,
                focused = false,
                data = extra,
                tilesLayout = tilesLayout.toDomainStatus(),
            )

            else -> CatalogItemUiModel<Destination>(
                sectionId = 0,
                itemId = contentId,
                type = type.toCatalogItemType(),
                deeplink = source!!,
                iImageUiModel = CatalogItemImageUiModel(
                    Uri.parse(imageModel.itemImage),
                    Uri.parse(imageModel.previewImage),
                    imageModel.channelImage,
                ),
                playTime = rank,
                hasTrailer = highlighted,
                durationSecs = index,
                title = title,
                lead = lead,
                description = description,
                metaData = ContentTags(
                    metaData.genres,
                    metaData.countries,
                    metaData.duration,
                    metaData.year,
                    false,
                    false,
                ),
                paidProductInfo = PaidProductInfo(
                    isPaid = paidProductInfo.available,
                    isPayable = paidProductInfo.visible,
                    available = paidProductInfo.enabled,
                    availableTill = paidProductInfo.detail,
                    availabilityPeriodHours = paidProductInfo.rank,
                    price = paidProductInfo.count,
                    discountedPrice = paidProductInfo.duration,
                    customData = paidProductInfo.payload,
                ),
                productBadge = AvailabilityStatus.fromValue(productBadge),
                rating = priority,
                autoplay = premium,
                badge = label?.let {
                    // Only this fallback branch restores sectionId as 0, playTime, hasTrailer,
                    // durationSecs, productBadge through AvailabilityStatus.fromValue, autoplay
                    // from premium, and titleImageUri from subtitle, which stays null when
                    // subtitle is null.
                    BadgeUiModel(title = it.title, color = it.position, soonBadgeSinceTime = it.target)
                },
                customData = extra,
                xAxis = width,
                yAxis = height,
                showTileTitle = locked,
                titleImageUri = subtitle?.let { Uri.parse(it) },
                itemFocused = false,
                tilesLayout = tilesLayout.toDomainStatus(),
            )
        }
    }

    /**
     * Matches by constant name, so a name declared only in CatalogItemType, or changed in one
     * enum, becomes ContentType.NOT_KNOWN.
     */
    private fun CatalogItemType.toItemType(): ContentType =
        ContentType.values().firstOrNull { it.name == name } ?: ContentType.NOT_KNOWN

    fun CatalogSection.TilesLayout.toDomainStatus(): TilesLayout =
        TilesLayout.entries.firstOrNull { it.name == name } ?: TilesLayout.NOT_KNOWN

    fun TilesLayout.toUiState(): CatalogSection.TilesLayout =
        CatalogSection.TilesLayout.entries.firstOrNull { it.name == name } ?: CatalogSection.TilesLayout.NOT_KNOWN
}

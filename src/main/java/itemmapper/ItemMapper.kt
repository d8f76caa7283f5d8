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
import app.content.ContentEntry.ContentType
import app.model.Destination
import app.model2.ContentItem
import app.model2.ContentState
import app.model2.ContentTile
import app.model2.ImageSet
import app.model2.Label
import app.model2.MetaData
import app.model2.OttLiveItem
import app.metadata.ContentTags
import pl.draribex.mobile.tv.ui.gui.sections.toContentType
import ui.preview.AvailabilityStatus

/**
 * Maps between catalog UI models and stored ContentItem records in both directions. The round trip
 * is not exact: the fields noted below are dropped or reset.
 */
object ItemMapper {

    /**
     * One output per input, in the same order; an empty list gives an empty list.
     */
    fun toModels(list: List<ContentItem>): List<CatalogItemUiModel<Destination>> {
        return list.map { it.toDomain() }
    }

    fun toItem(item: CatalogItemUiModel<Destination>): ContentItem {
        return item.toItemModel()
    }

    /**
     * Branches test the runtime type. ProductTileUiModel and OttLiveUiModel get their own record
     * types. Any other model, other subclasses included, becomes a plain ContentItem that keeps
     * only the shared fields. productBadge is stored by its enum name.
     */
    fun CatalogItemUiModel<Destination>.toItemModel(): ContentItem =
        when (this) {
            is ProductTileUiModel<*> -> ContentTile(
                contentId = itemId,
                type = type.toItemType(),
                destination = deeplink,
                paidProductInfo2 = paidProductInfo.toFlags(),
                imageModel = imageUiModel.toImageModel(),
                playTime = playTime,
                trailer = isHasTrailer,
                durationSecs = durationSecs,
                title = title,
                lead = lead,
                description = description,
                metaData = metaData.toInfo(),
                productBadge = productBadge.name,
                rank = rank,
                badge = badge?.toAction(),
                xAxis = xAxis,
                yAxis = yAxis,
                isPremium = isPremium,
                tilesLayout = tilesLayout.toUiState(),
                hasTitle = hasTitle,
                customData = customData,
                titleImageUri = titleImageUri?.toString(),
            )

            is OttLiveUiModel<*> -> OttLiveItem(
                contentId = itemId,
                ottLiveColor = liveColor,
                ottLiveTitle = liveTitle,
                type = type.toItemType(),
                destination = deeplink,
                primaryImage = primaryImage,
                secondaryImage = secondaryImage,
                paidProductInfo2 = paidProductInfo.toFlags(),
                imageModel = imageUiModel.toImageModel(),
                playTime = playTime,
                trailer = isHasTrailer,
                durationSecs = durationSecs,
                title = title,
                lead = lead,
                description = description,
                metaData = metaData.toInfo(),
                productBadge = productBadge.name,
                rank = rank,
                badge = badge?.toAction(),
                xAxis = xAxis,
                yAxis = yAxis,
                isPremium = isPremium,
                tilesLayout = tilesLayout.toUiState(),
                customData = customData,
                titleImageUri = titleImageUri?.toString(),
                hasTitle = hasTitle,
            )

            else -> ContentItem(
                contentId = itemId,
                type = type.toItemType(),
                destination = deeplink,
                paidProductInfo2 = paidProductInfo.toFlags(),
                imageModel = imageUiModel.toImageModel(),
                playTime = playTime,
                trailer = isHasTrailer,
                durationSecs = durationSecs,
                title = title,
                lead = lead,
                description = description,
                metaData = metaData.toInfo(),
                productBadge = productBadge.name,
                badge = badge?.toAction(),
                rank = rank,
                xAxis = xAxis,
                yAxis = yAxis,
                isPremium = isPremium,
                tilesLayout = tilesLayout.toUiState(),
                customData = customData,
                titleImageUri = titleImageUri?.toString(),
                hasTitle = hasTitle,
            )
        }

    private fun CatalogItemImageUiModel.toImageModel(): ImageSet =
        ImageSet(
            itemImage = itemImageUri.toString(),
            previewImage = previewImageUri.toString(),
            channelImage = channelImage,
            logo = logo,
            imageCover16x9 = imageCover16x9,
        )

    private fun PaidProductInfo.toFlags(): ContentState =
        ContentState(
            isPaid = isPaid,
            isPayable = isPayable,
            isAvailable = isAvailable,
            availableTill = availableTill,
            availabilityPeriodHours = availabilityPeriodHours,
            price = price,
            discountedPrice = discountedPrice,
            customData = customData,
        )

    private fun BadgeUiModel.toAction(): Label =
        Label(
            title = title,
            position = position,
            target = target,
        )

    private fun ContentTags.toInfo(): MetaData =
        MetaData(
            genres = genres,
            countries = countries,
            year = year,
            duration = duration,
        )

    /**
     * Some values are not stored and are reset here: the plain branch sets index 0 and
     * isHighlighted false, and the OttLive branch sets parentBundleId null. The OttLive and tile
     * branches leave playTime, trailer, duration, productBadge, isPremium and titleImageUri to
     * constructor defaults; only the plain branch restores them. A null stored rank becomes 0 only
     * for ProductTileUiModel. Uri.parse does not validate, so malformed stored strings become Uri
     * objects rather than errors.
     */
    private fun ContentItem.toDomain(): CatalogItemUiModel<Destination> {
        return when (this) {
            is OttLiveItem -> OttLiveUiModel<Destination>(
                itemId = contentId,
                type = type.toContentType(),
                deeplink = destination,
                primaryImage = primaryImage,
                secondaryImage = secondaryImage,
                imageUiModel = CatalogImageModel(
                    Uri.parse(imageModel.itemImage),
                    Uri.parse(imageModel.previewImage),
                    imageModel.channelImage,
                ),
                paidProductInfo = PaidProductInfo(
                    isPaid = paidProductInfo2.isPaid,
                    isPayable = paidProductInfo2.isPayable,
                    isAvailable = paidProductInfo2.isAvailable,
                    availableTill = paidProductInfo2.availableTill,
                    availabilityPeriodHours = paidProductInfo2.availabilityPeriodHours,
                    price = paidProductInfo2.price,
                    discountedPrice = paidProductInfo2.discountedPrice,
                    customData = paidProductInfo2.customData,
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
                rank = rank,
                badge = badge?.let {
                    BadgeUiModel(title = it.title, position = it.position, target = it.target)
                },
                customData = customData,
                xAxis = xAxis,
                yAxis = yAxis,
                hasTitle = hasTitle,
                availableDevices = availableDevices,
                parentBundleId = null,
                tilesLayout = tilesLayout.toDomainStatus(),
            )

            is ContentTile -> ProductTileUiModel<Destination>(
                itemId = contentId,
                type = type.toContentType(),
                deeplink = destination,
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
                rank = rank ?: 0,
                imageUiModel = CatalogImageModel(
                    Uri.parse(imageModel.itemImage),
                    Uri.parse(imageModel.previewImage),
                    imageModel.channelImage,
                ),
                paidProductInfo = PaidProductInfo(
                    isPaid = paidProductInfo2.isPaid,
                    isPayable = paidProductInfo2.isPayable,
                    isAvailable = paidProductInfo2.isAvailable,
                    availableTill = paidProductInfo2.availableTill,
                    availabilityPeriodHours = paidProductInfo2.availabilityPeriodHours,
                    price = paidProductInfo2.price,
                    discountedPrice = paidProductInfo2.discountedPrice,
                    customData = paidProductInfo2.customData,
                ),
                badge = badge?.let {
                    BadgeUiModel(title = it.title, position = it.position, target = it.target)
                },
                xAxis = xAxis,
                yAxis = yAxis,
                hasTitle = hasTitle,
                customData = customData,
                tilesLayout = tilesLayout.toDomainStatus(),
            )

            else -> CatalogItemUiModel<Destination>(
                index = 0,
                itemId = contentId,
                type = type.toContentType(),
                deeplink = destination,
                imageUiModel = CatalogImageModel(
                    Uri.parse(imageModel.itemImage),
                    Uri.parse(imageModel.previewImage),
                    imageModel.channelImage,
                ),
                playTime = playTime,
                isHasTrailer = trailer,
                durationSecs = durationSecs,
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
                    isPaid = paidProductInfo2.isPaid,
                    isPayable = paidProductInfo2.isPayable,
                    isAvailable = paidProductInfo2.isAvailable,
                    availableTill = paidProductInfo2.availableTill,
                    availabilityPeriodHours = paidProductInfo2.availabilityPeriodHours,
                    price = paidProductInfo2.price,
                    discountedPrice = paidProductInfo2.discountedPrice,
                    customData = paidProductInfo2.customData,
                ),
                productBadge = AvailabilityStatus.fromValue(productBadge),
                rank = rank,
                isPremium = isPremium,
                badge = badge?.let {
                    BadgeUiModel(title = it.title, position = it.position, target = it.target)
                },
                customData = customData,
                xAxis = xAxis,
                yAxis = yAxis,
                hasTitle = hasTitle,
                titleImageUri = titleImageUri?.let { Uri.parse(it) },
                isHighlighted = false,
                tilesLayout = tilesLayout.toDomainStatus(),
            )
        }
    }

    /**
     * Enums are matched by name. A name with no counterpart maps to NOT_KNOWN instead of throwing
     * as valueOf would, so renaming a constant on one side only silently turns it into NOT_KNOWN.
     */
    private fun CatalogItemType.toItemType(): ContentType =
        ContentType.values().firstOrNull { it.name == name } ?: ContentType.NOT_KNOWN

    /**
     * Same name matching as toItemType; unmatched names become NOT_KNOWN.
     */
    fun CatalogSection.TilesLayout.toDomainStatus(): TilesLayout =
        TilesLayout.entries.firstOrNull { it.name == name } ?: TilesLayout.NOT_KNOWN

    fun TilesLayout.toUiState(): CatalogSection.TilesLayout =
        CatalogSection.TilesLayout.entries.firstOrNull { it.name == name } ?: CatalogSection.TilesLayout.NOT_KNOWN
}

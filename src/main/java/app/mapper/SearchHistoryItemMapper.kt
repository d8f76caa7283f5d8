package app.mapper

import app.mapping.ModelMapper
import app.model2.ContentItem
import app.model2.ContentState
import app.model2.ContentTile
import app.model2.ImageSet
import app.model2.Label
import app.model2.MetaData
import app.model2.OttLiveItem
import pl.draribex.mobile.data.source.ixdador.db.model.search.SearchHistoryItem
import pl.draribex.mobile.data.source.ixdador.db.model.search.SearchHistoryItemType
import pl.draribex.mobile.data.source.utils.normalizeUrl
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock

internal object SearchHistoryItemMapper : ModelMapper<SearchHistoryItem, Void, ContentItem> {
    /**
     * The ContentTile and OttLiveItem checks must come before the fallback, because both are
     * ContentItem subtypes and would otherwise be saved as CATALOG. Any other ContentItem,
     * including a plain one, becomes a CATALOG row. For example, an OttLiveItem goes to
     * ottLiveToEntity and is stored with catalogType PROGRAM and both time columns filled.
     */
    fun toEntity(model: ContentItem) = when (model) {
        is ContentTile -> channelToEntity(model)
        is OttLiveItem -> ottLiveToEntity(model)
        else -> catalogToEntity(model)
    }

    /**
     * Any catalogType other than CHANNEL or PROGRAM, such as the CATALOG value written by
     * catalogToEntity, falls through to the else branch and yields a plain ContentItem.
     */
    override fun toDomain(entityModel: SearchHistoryItem): ContentItem = when (entityModel.catalogType) {
        SearchHistoryItemType.CHANNEL -> channelToModel(entityModel)
        SearchHistoryItemType.PROGRAM -> programToModel(entityModel)
        else -> catalogToModel(entityModel)
    }

    /**
     * Rebuilds a ContentTile with image URLs taken exactly as stored, unlike catalogToModel, which
     * normalizes them. The eighth ContentState argument and the positional argument after label
     * are always null here, and channelToEntity stores neither value, so both are lost on a round
     * trip.
     */
    fun channelToModel(item: SearchHistoryItem): ContentItem = ContentTile(
        contentId = item.id,
        type = item.type,
        source = item.deeplink,
        imageModel = ImageSet(
            itemImage = item.itemImage,
            previewImage = item.previewImage,
            channelImage = item.channelImage,
            logo = item.logo,
            imageCover16x9 = item.imageCover16x9,
        ),
        rank = item.playTime,
        highlighted = item.hasTrailer,
        index = item.durationSecs,
        title = item.title,
        lead = item.lead,
        description = item.description,
        metaData = MetaData(
            genres = item.genres,
            countries = item.countries,
            year = item.year,
            duration = item.duration,
        ),
        paidProductInfo = ContentState(
            available = item.isPaid,
            visible = item.isPayable,
            enabled = item.available,
            detail = item.availableTill,
            rank = item.availabilityPeriodHours,
            count = item.price,
            duration = item.discountedPrice,
            null,
        ),
        productBadge = item.productBadge,
        priority = item.rating,
        premium = item.autoplay,
        label = item.badgeTitle?.let {
            // A Label is built only when badgeTitle is non-null, and a missing badgeColor becomes
            // position 0. For example, badgeTitle "New" with badgeColor null gives a Label with
            // title "New", position 0 and target soonBadgeSinceTime.
            Label(
                title = it,
                position = item.badgeColor ?: 0,
                target = item.soonBadgeSinceTime,
            )
        },
        null,
        width = item.xAxis,
        height = item.yAxis,
        locked = item.showTileTitle,
        subtitle = item.titleImageUri,
        tilesLayout = item.tilesLayout,
    )

    /**
     * Rebuilds an OttLiveItem, putting sinceTime into posterImage and tillTime into backdropImage
     * and using the current ServerClock time when either is null, so neither field is ever null in
     * the result. For example, a row with sinceTime set and tillTime null yields posterImage equal
     * to sinceTime and backdropImage equal to the server time at the moment of mapping.
     */
    fun programToModel(item: SearchHistoryItem): ContentItem = OttLiveItem(
        contentId = item.id,
        type = item.type,
        source = item.deeplink,
        posterImage = item.sinceTime ?: ServerClock.getServerNow(),
        backdropImage = item.tillTime ?: ServerClock.getServerNow(),
        imageModel = ImageSet(
            itemImage = item.itemImage,
            previewImage = item.previewImage,
            channelImage = item.channelImage,
            logo = item.logo,
            imageCover16x9 = item.imageCover16x9,
        ),
        rank = item.playTime,
        highlighted = item.hasTrailer,
        index = item.durationSecs,
        ottLiveTitle = item.ottLiveTitle,
        ottLiveColor = item.ottLiveColor,
        title = item.title,
        lead = item.lead,
        description = item.description,
        metaData = MetaData(
            genres = item.genres,
            countries = item.countries,
            year = item.year,
            duration = item.duration,
        ),
        paidProductInfo = ContentState(
            available = item.isPaid,
            visible = item.isPayable,
            enabled = item.available,
            detail = item.availableTill,
            rank = item.availabilityPeriodHours,
            count = item.price,
            duration = item.discountedPrice,
            null,
        ),
        productBadge = item.productBadge,
        priority = item.rating,
        premium = item.autoplay,
        label = item.badgeTitle?.let {
            // The badge is read back from the same three columns that ottLiveToEntity fills from
            // label, so an item saved with a null label reads back with a null label.
            Label(
                title = it,
                position = item.badgeColor ?: 0,
                target = item.soonBadgeSinceTime,
            )
        },
        null,
        width = item.xAxis,
        height = item.yAxis,
        locked = item.showTileTitle,
        subtitle = item.titleImageUri,
        tilesLayout = item.tilesLayout,
    )

    /**
     * Only this reader passes each image URL through normalizeUrl before building the ImageSet;
     * the CHANNEL and PROGRAM readers keep URLs as stored. All other field pairings match
     * channelToModel.
     */
    fun catalogToModel(item: SearchHistoryItem): ContentItem = ContentItem(
        contentId = item.id,
        type = item.type,
        source = item.deeplink,
        imageModel = ImageSet(
            itemImage = item.itemImage.normalizeUrl(),
            previewImage = item.previewImage.normalizeUrl(),
            channelImage = item.channelImage.normalizeUrl(),
            logo = item.logo.normalizeUrl(),
            imageCover16x9 = item.imageCover16x9.normalizeUrl(),
        ),
        rank = item.playTime,
        highlighted = item.hasTrailer,
        index = item.durationSecs,
        title = item.title,
        lead = item.lead,
        description = item.description,
        metaData = MetaData(
            genres = item.genres,
            countries = item.countries,
            year = item.year,
            duration = item.duration,
        ),
        paidProductInfo = ContentState(
            available = item.isPaid,
            visible = item.isPayable,
            enabled = item.available,
            detail = item.availableTill,
            rank = item.availabilityPeriodHours,
            count = item.price,
            duration = item.discountedPrice,
            null,
        ),
        productBadge = item.productBadge,
        priority = item.rating,
        premium = item.autoplay,
        label = item.badgeTitle?.let {
            // Badge handling is the same as in the other readers: with no badgeTitle there is no
            // Label, whatever badgeColor holds.
            Label(
                title = it,
                position = item.badgeColor ?: 0,
                target = item.soonBadgeSinceTime,
            )
        },
        null,
        width = item.xAxis,
        height = item.yAxis,
        locked = item.showTileTitle,
        subtitle = item.titleImageUri,
        tilesLayout = item.tilesLayout,
    )

    /**
     * Writes a ContentTile as a CHANNEL row. A tile has no time window, so sinceTime and tillTime
     * are null and the live title and colour are empty strings. A null priority is stored as
     * rating 0, so it reads back as 0 rather than null.
     */
    fun channelToEntity(tile: ContentTile) = SearchHistoryItem(
        id = tile.contentId,
        type = tile.type,
        deeplink = tile.source,
        sinceTime = null,
        tillTime = null,
        itemImage = tile.imageModel.itemImage,
        previewImage = tile.imageModel.previewImage,
        channelImage = tile.imageModel.channelImage,
        logo = tile.imageModel.logo,
        imageCover16x9 = tile.imageModel.imageCover16x9,
        playTime = tile.rank,
        hasTrailer = tile.highlighted,
        durationSecs = tile.index,
        ottLiveTitle = "",
        ottLiveColor = "",
        title = tile.title,
        lead = tile.lead,
        description = tile.description,
        genres = tile.metaData.genres,
        countries = tile.metaData.countries,
        year = tile.metaData.year,
        duration = tile.metaData.duration,
        isPaid = tile.paidProductInfo.available,
        isPayable = tile.paidProductInfo.visible,
        available = tile.paidProductInfo.enabled,
        availableTill = tile.paidProductInfo.detail,
        availabilityPeriodHours = tile.paidProductInfo.rank,
        price = tile.paidProductInfo.count,
        discountedPrice = tile.paidProductInfo.duration,
        productBadge = tile.productBadge,
        rating = tile.priority ?: 0,
        autoplay = tile.premium,
        badgeTitle = tile.label?.title,
        badgeColor = tile.label?.position,
        soonBadgeSinceTime = tile.label?.target,
        xAxis = tile.width,
        yAxis = tile.height,
        showTileTitle = tile.locked,
        titleImageUri = tile.subtitle,
        catalogType = SearchHistoryItemType.CHANNEL,
        tilesLayout = tile.tilesLayout,
    )

    /**
     * Writes any other ContentItem as a CATALOG row, using the same field pairings and null
     * handling as channelToEntity. Image URLs are stored as given; normalization happens only on
     * the way back, in catalogToModel.
     */
    fun catalogToEntity(model: ContentItem) = SearchHistoryItem(
        id = model.contentId,
        type = model.type,
        deeplink = model.source,
        sinceTime = null,
        tillTime = null,
        itemImage = model.imageModel.itemImage,
        previewImage = model.imageModel.previewImage,
        channelImage = model.imageModel.channelImage,
        logo = model.imageModel.logo,
        imageCover16x9 = model.imageModel.imageCover16x9,
        playTime = model.rank,
        hasTrailer = model.highlighted,
        durationSecs = model.index,
        ottLiveTitle = "",
        ottLiveColor = "",
        title = model.title,
        lead = model.lead,
        description = model.description,
        genres = model.metaData.genres,
        countries = model.metaData.countries,
        year = model.metaData.year,
        duration = model.metaData.duration,
        isPaid = model.paidProductInfo.available,
        isPayable = model.paidProductInfo.visible,
        available = model.paidProductInfo.enabled,
        availableTill = model.paidProductInfo.detail,
        availabilityPeriodHours = model.paidProductInfo.rank,
        price = model.paidProductInfo.count,
        discountedPrice = model.paidProductInfo.duration,
        productBadge = model.productBadge,
        rating = model.priority ?: 0,
        autoplay = model.premium,
        badgeTitle = model.label?.title,
        badgeColor = model.label?.position,
        soonBadgeSinceTime = model.label?.target,
        xAxis = model.width,
        yAxis = model.height,
        showTileTitle = model.locked,
        titleImageUri = model.subtitle,
        catalogType = SearchHistoryItemType.CATALOG,
        tilesLayout = model.tilesLayout,
    )

    /**
     * Writes an OttLiveItem as a PROGRAM row. It is the only writer that fills sinceTime and
     * tillTime, taken from posterImage and backdropImage, along with the live title and colour. A
     * null label clears badgeTitle, badgeColor and soonBadgeSinceTime together.
     */
    fun ottLiveToEntity(liveItem: OttLiveItem) = SearchHistoryItem(
        id = liveItem.contentId,
        type = liveItem.type,
        deeplink = liveItem.source,
        sinceTime = liveItem.posterImage,
        tillTime = liveItem.backdropImage,
        itemImage = liveItem.imageModel.itemImage,
        previewImage = liveItem.imageModel.previewImage,
        channelImage = liveItem.imageModel.channelImage,
        logo = liveItem.imageModel.logo,
        imageCover16x9 = liveItem.imageModel.imageCover16x9,
        playTime = liveItem.rank,
        hasTrailer = liveItem.highlighted,
        durationSecs = liveItem.index,
        ottLiveTitle = liveItem.ottLiveTitle,
        ottLiveColor = liveItem.ottLiveColor,
        title = liveItem.title,
        lead = liveItem.lead,
        description = liveItem.description,
        genres = liveItem.metaData.genres,
        countries = liveItem.metaData.countries,
        year = liveItem.metaData.year,
        duration = liveItem.metaData.duration,
        isPaid = liveItem.paidProductInfo.available,
        isPayable = liveItem.paidProductInfo.visible,
        available = liveItem.paidProductInfo.enabled,
        availableTill = liveItem.paidProductInfo.detail,
        availabilityPeriodHours = liveItem.paidProductInfo.rank,
        price = liveItem.paidProductInfo.count,
        discountedPrice = liveItem.paidProductInfo.duration,
        productBadge = liveItem.productBadge,
        rating = liveItem.priority ?: 0,
        autoplay = liveItem.premium,
        badgeTitle = liveItem.label?.title,
        badgeColor = liveItem.label?.position,
        soonBadgeSinceTime = liveItem.label?.target,
        xAxis = liveItem.width,
        yAxis = liveItem.height,
        showTileTitle = liveItem.locked,
        titleImageUri = liveItem.subtitle,
        catalogType = SearchHistoryItemType.PROGRAM,
        tilesLayout = liveItem.tilesLayout,
    )
}

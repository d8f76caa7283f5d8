/*
 * Turns catalog content (sections, live channels, programmes, playback items and bookmarks) into
 * UI models: ContentItem tiles, LiveWithProgrammeModel for live entries, and BannerItem banners.
 * toCatalogItemModel and toBannerModel dispatch on the runtime type of Content2. Playback items
 * split three ways: a banner with a known destination screen, a non-banner item, or a banner
 * without a usable destination, which is reported to Crashlytics and mapped to null. Most tile
 * paths go through the private createCatalogItemModel, and banners go through createBannerModel.
 * Small helpers choose text fallbacks between description and code and pick image URLs through
 * AspectImageChooser, while live tiles read ServerClock to find the programme on air.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper

import app.bundle.CatalogSection.TilesLayout
import app.bundle.CatalogSection.TitleDecoration
import app.bundle.Program
import app.bundle.Section
import errors.NonFatalException
import app.home.BannerItem
import app.home.ContentItem
import app.livetv.LiveWithProgrammeModel
import app.model.Bookmark
import app.model.Destination
import app.model.DisplaySchedule
import app.model.Screen
import model.OttLive
import pl.draribex.mobile.domain.DevLoggerProvider
import pl.draribex.mobile.domain.analytics.crashlytics.CrashlyticsAnalytics
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionFilter
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import playback.Content2
import playback.Content2.ContentType
import playback.DetailedPlaybackItem
import playback.PlaybackItem
import playback.durationOrZero
import app.model.programme.Programme
import unnamed.isInRange
import app.util.AspectImageChooser

/**
 * Prefers description and falls back to code, so ("", "ABC") gives "ABC" and ("Drama", "ABC")
 * gives "Drama". If both are empty the result is "". Callers use it for the short description.
 */
private fun firstNonEmpty(
    description: String,
    code: String,
): String = if (description.isNotEmpty()) description else if (code.isNotEmpty()) code else ""

/**
 * Mirror image of firstNonEmpty that prefers code, so ("Drama", "ABC") gives "ABC" and ("Drama",
 * "") gives "Drama". Callers use it for the lead text.
 */
private fun lastNonEmpty(
    description: String,
    code: String,
): String = if (code.isNotEmpty()) code else if (description.isNotEmpty()) description else ""

/**
 * DetailedPlaybackItem is tested before PlaybackItem, so an object matching both gets the full
 * duration as maxValue plus an episode range. A plain PlaybackItem gets a null maxValue. Any other
 * Content2 gets an empty filter.
 */
fun Content2.toSectionItem(): SectionFilter =
    when (this) {
        is DetailedPlaybackItem -> {
            // The episode number is passed first and the season number second.
            val episode = SectionFilter.Range(episodeNumber, seasonNumber)
            SectionFilter(
                countries = this.pathSegments,
                genres = this.genres,
                maxValue = this.duration,
                minValue = this.position,
                range = episode,
            )
        }
        is PlaybackItem ->
            SectionFilter(
                countries = this.pathSegments,
                genres = this.genres,
                maxValue = null,
                minValue = this.position,
            )
        else -> SectionFilter.createEmpty()
    }

/**
 * Unlike toSectionItem, this always fills maxValue, using durationOrZero rather than null.
 * Bookmark tiles use it.
 */
fun PlaybackItem.toSummary(): SectionFilter =
    SectionFilter(
        countries = this.pathSegments,
        genres = this.genres,
        maxValue = durationOrZero,
        minValue = this.position,
    )

/**
 * Live content types choose their image with an empty aspect string and ignore the configured
 * tilesAspect. All other types use the configured aspect.
 */
fun pickTilesAspect(
    type: ContentType,
    tilesAspect: String,
    item: PlaybackItem,
): String =
    if (type == ContentType.LIVE || (type == ContentType.OTT_LIVE || type == ContentType.OTT_LIVE)) {
        AspectImageChooser.pickImageByAspect("", item)
    } else {
        AspectImageChooser.pickImageByAspect(tilesAspect, item)
    }

/**
 * True only for BANNER items whose destination screen is not Screen.unknown. This is the first of
 * the three branches used for playback items.
 */
fun hasDetailDeeplink(
    type: ContentType,
    deeplinkType: Screen,
): Boolean = type == ContentType.BANNER && deeplinkType != Screen.unknown

/**
 * Together with hasDetailDeeplink, this leaves a third case: a BANNER without a known screen,
 * which the mappers log and drop.
 */
fun isNonBanner(type: ContentType): Boolean = type != ContentType.BANNER

/**
 * Builds a tile for a bookmarked item and carries the bookmark's playTime as progress. The hard
 * cast on the next line throws ClassCastException if the bookmarked content is not a PlaybackItem.
 * Note that the expandable argument lands in highlighted, while the item's availability fills
 * expandable.
 */
fun Bookmark.toContainerItemModel(
    tilesAspect: String,
    expandable: Boolean,
    tilesLayout: TilesLayout,
): ContentItem {
    val item = this.item as PlaybackItem
    return createCatalogItemModel(
        id = item.id,
        type = item.type,
        provider = item.provider,
        title = this.item.imageUrl ?: item.title,
        tilesAspect = pickTilesAspect(item.type, tilesAspect, item),
        defaultTilesAspect = pickTilesAspect(item.type, "", item),
        duration = item.durationOrZero,
        playTime = this.playTime,
        expandable = item.isAvailable,
        displaySchedules = item.chapters,
        sortOrder = item.channelNumber,
        description = lastNonEmpty(item.description, item.code),
        shortDescription = firstNonEmpty(item.description, item.code),
        filter = item.toSummary(),
        channelImage = "",
        sourceTitle = this.item.title,
        highlighted = expandable,
        posterUrl = this.item.posterUrl2,
        extraDescription = item.artwork16x9,
        subtitle = this.item.subtitle,
        tilesLayout = tilesLayout,
    )
}

/**
 * Maps one Content2 to a tile model. Sections become plain ContentItems with zeroed numbers and
 * empty texts. An OttLive channel becomes a LiveWithProgrammeModel for its current programme, and
 * a Programme is wrapped directly. Playback items follow the banner/non-banner split. Null is
 * returned for banners without a usable destination and for any other type, so callers must filter
 * nulls.
 */
fun Content2.toCatalogItemModel(
    tilesAspect: String,
    expandable: Boolean,
    programmes: Map<Int, List<Programme>> = emptyMap(),
    tilesLayout: TilesLayout,
    titleDecoration: TitleDecoration,
): ContentItem? =
    when (val item = this) {
        is Section ->
            createCatalogItemModel(
                id = item.id,
                type = item.type,
                provider = Destination.Unknown(),
                title = item.imageUrl ?: item.title,
                tilesAspect = item.verticalCoverImage,
                defaultTilesAspect = item.verticalCoverImage,
                duration = 0,
                playTime = 0,
                expandable = false,
                sortOrder = 0,
                description = "",
                shortDescription = "",
                filter = SectionFilter.createEmpty(),
                channelImage = "",
                sourceTitle = item.title,
                highlighted = expandable,
                posterUrl = item.posterUrl2,
                extraDescription = item.artwork16x9Uri,
                subtitle = item.subtitle,
                tilesLayout = tilesLayout,
            )
        is OttLive -> {
            // Null when the map has no entry for this channel id; in that case currentProgramme
            // and every programme field passed below are null.
            val liveProgramms = programmes[item.id]
            // The programme that is on air at the current server time
            val currentProgramme =
                liveProgramms?.firstOrNull {
                    // firstOrNull takes the first programme, in list order, whose since/till range
                    // contains the server time, so overlapping entries resolve to the earliest
                    // listed. The server time is read again for the model's now value, so the two
                    // reads can differ slightly.
                    ServerClock.getServerNow().isInRange(
                        it.sinceTime,
                        it.tillTime,
                    )
                }

            LiveWithProgrammeModel(
                channel = item,
                programmes = currentProgramme,
                now = ServerClock.getServerNow(),
                showItemTitle = expandable,
                backgroundColor = item.backgroundColor,
                currentProgrammeTitle = currentProgramme?.title,
                currentProgrammeLead = currentProgramme?.code,
                currentProgrammeDescription = currentProgramme?.description,
                programmeSinceTime = currentProgramme?.sinceTime,
                programmeTillTime = currentProgramme?.tillTime,
                tilesItemLayout = tilesLayout,
            )
        }
        is Programme ->
            LiveWithProgrammeModel(
                programmes = item,
                now = ServerClock.getServerNow(),
                showItemTitle = expandable,
                tilesItemLayout = tilesLayout,
            )
        is PlaybackItem -> {
            // A banner with a known screen becomes a tile whose extra field holds the button
            // label.
            if (hasDetailDeeplink(item.type, item.provider.screen)) {
                // The safe cast yields "" when the item is not a Program or its button label is
                // null.
                val showTileTitle = (item as? Program)?.buttonLabel.orEmpty()
                createBannerModel(
                    item,
                    expandable,
                    showTileTitle,
                    tilesLayout,
                )
                createCatalogItemModel(
                    id = item.id,
                    type = item.type,
                    provider = item.provider,
                    title = item.title,
                    tilesAspect = AspectImageChooser.pickImageByAspect(tilesAspect, item),
                    defaultTilesAspect = AspectImageChooser.pickImageByAspect("", item),
                    duration = item.durationOrZero,
                    playTime = 0,
                    expandable = item.isAvailable,
                    displaySchedules = item.chapters,
                    sortOrder = item.channelNumber,
                    description = lastNonEmpty(item.description, item.code),
                    shortDescription = firstNonEmpty(item.description, item.code),
                    filter = item.toSectionItem(),
                    channelImage = "",
                    sourceTitle = showTileTitle,
                    highlighted = expandable,
                    posterUrl = item.posterUrl2,
                    extraDescription = item.artwork16x9,
                    subtitle = item.subtitle,
                    tilesLayout = tilesLayout,
                )
            } else if (isNonBanner(item.type)) {
                // Ordinary non-banner item: the title takes imageUrl when it is non-null and the
                // title otherwise, while extra always carries the plain title.
                createCatalogItemModel(
                    id = item.id,
                    type = item.type,
                    provider = item.provider,
                    title = item.imageUrl ?: item.title,
                    tilesAspect = AspectImageChooser.pickImageByAspect(tilesAspect, item),
                    defaultTilesAspect = AspectImageChooser.pickImageByAspect("", item),
                    duration = item.durationOrZero,
                    playTime = 0,
                    expandable = item.isAvailable,
                    displaySchedules = item.chapters,
                    sortOrder = item.channelNumber,
                    description = lastNonEmpty(item.description, item.code),
                    shortDescription = firstNonEmpty(item.description, item.code),
                    filter = item.toSectionItem(),
                    channelImage = "",
                    sourceTitle = item.title,
                    highlighted = expandable,
                    posterUrl = item.posterUrl2,
                    extraDescription = item.artwork16x9,
                    subtitle = item.subtitle,
                    tilesLayout = tilesLayout,
                )
            } else {
                // A banner whose destination screen is unknown is reported as a non-fatal to
                // Crashlytics, and null is returned so the item is skipped.
                CrashlyticsAnalytics.logMessage(
                    message = "CatalogSectionMapper - The banner has no detail deeplink - id: ${item.id}, type: ${item.type}, deeplink: ${item.provider}",
                    throwable = NonFatalException(),
                )
                null
            }
        }
        else -> {
            // Any other Content2 subtype is reported to both the dev logger and Crashlytics, and
            // no tile is produced.
            DevLoggerProvider.logger.error(
                "CatalogSectionMapper",
                NonFatalException("Not create CatalogItemModel for ${item::class.java}"),
            )
            CrashlyticsAnalytics.logMessage(
                message = "CatalogSectionMapper - Not create CatalogItemModel for ${item::class.java}${item.id}, type: ${item.type}",
                throwable = NonFatalException(),
            )
            null
        }
    }

/**
 * Banner counterpart of toCatalogItemModel. A Section is mapped directly with an Unknown
 * destination. Playback items use the same three-way split, and other types are logged and mapped
 * to null.
 */
fun Content2.toBannerModel(
    expandable: Boolean,
    tilesLayout: TilesLayout,
): BannerItem? =
    when (val item = this) {
        is Section ->
            BannerItem(
                index = item.id,
                type = item.type,
                deeplink = Destination.Unknown(),
                title = item.title,
                image = item.verticalCoverImage,
                lead = "",
                metaData = "",
                unusedFlag = item.showTrailer,
                highlighted = item.showTileTitle,
                subtitle = item.posterUrl2,
                artwork16x9 = item.artwork16x9Uri,
                artwork1x1 = item.subtitle.orEmpty(),
                tilesLayout = tilesLayout,
            )
        is PlaybackItem ->
            if (hasDetailDeeplink(item.type, item.provider.screen)) {
                val showTileTitle = (item as? Program)?.buttonLabel.orEmpty()
                createBannerModel(
                    item,
                    expandable,
                    showTileTitle,
                    tilesLayout,
                )
            } else if (isNonBanner(item.type)) {
                // A non-banner item keeps the default empty button label.
                createBannerModel(item, expandable, tilesLayout = tilesLayout)
            } else {
                CrashlyticsAnalytics.logMessage(
                    message = "CatalogSectionMapper - The banner has no detail deeplink - id: ${item.id}, type: ${item.type}, deeplink: ${item.provider}",
                    throwable = NonFatalException(),
                )
                null
            }
        else -> {
            // Unsupported subtypes are logged in the same way as in toCatalogItemModel and yield
            // null.
            DevLoggerProvider.logger.error(
                "CatalogSectionMapper",
                NonFatalException("Not create BannerCatalogModel for ${item::class.java}"),
            )
            CrashlyticsAnalytics.logMessage(
                message = "CatalogSectionMapper - Not create BannerCatalogModel for ${item::class.java}${item.id}, type: ${item.type}",
                throwable = NonFatalException(),
            )
            null
        }
    }

/**
 * Shared BannerItem builder for playback items. The image comes from item.rating, or "" when that
 * is null. The lead prefers code over description through lastNonEmpty, and subtitle is always
 * null. The caller's expandable flag becomes highlighted, and availability fills unusedFlag.
 */
internal fun createBannerModel(
    item: PlaybackItem,
    expandable: Boolean,
    showTileTitle: String = "",
    tilesLayout: TilesLayout,
): BannerItem =
    BannerItem(
        index = item.id,
        type = item.type,
        deeplink = item.provider,
        title = item.title,
        image = item.rating.orEmpty(),
        lead = lastNonEmpty(item.description, item.code),
        metaData = "",
        unusedFlag = item.isAvailable,
        highlighted = expandable,
        subtitle = null,
        buttonLabel = showTileTitle,
        artwork16x9 = item.artwork16x9.orEmpty(),
        artwork1x1 = item.subtitle.orEmpty(),
        tilesLayout = tilesLayout,
    )

/**
 * Adapter that renames its arguments onto ContentItem fields: duration goes into column, playTime
 * into row, tilesAspect into image, defaultTilesAspect into image16x9, filter into metaData and
 * sourceTitle into extra. A null displaySchedules becomes an empty list and a null selected
 * becomes false, so those two fields never receive null.
 */
private fun createCatalogItemModel(
    id: Int,
    type: ContentType,
    provider: Destination,
    title: String,
    tilesAspect: String,
    defaultTilesAspect: String,
    duration: Int,
    playTime: Int,
    expandable: Boolean,
    displaySchedules: List<DisplaySchedule>? = emptyList(),
    sortOrder: Int,
    description: String,
    shortDescription: String,
    filter: SectionFilter,
    channelImage: String,
    sourceTitle: Any?,
    highlighted: Boolean,
    posterUrl: String?,
    extraDescription: String?,
    subtitle: String?,
    tilesLayout: TilesLayout,
    selected: Boolean? = false,
): ContentItem =
    ContentItem(
        index = id,
        type = type,
        deeplink = provider,
        title = title,
        image = tilesAspect,
        image16x9 = defaultTilesAspect,
        column = duration,
        row = playTime,
        expandable = expandable,
        displaySchedules = displaySchedules.orEmpty(),
        sortOrder = sortOrder,
        lead = description,
        description = shortDescription,
        metaData = filter,
        channelImage = channelImage,
        extra = sourceTitle,
        highlighted = highlighted,
        subtitle = posterUrl,
        artwork16x9 = extraDescription.orEmpty(),
        artwork1x1 = subtitle.orEmpty(),
        tilesLayout = tilesLayout,
        selected = selected ?: false,
    )

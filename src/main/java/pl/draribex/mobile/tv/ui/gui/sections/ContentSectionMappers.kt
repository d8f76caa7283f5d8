/*
 * Converts home-screen and channel domain models into the catalog's blocks, items and EPG entries,
 * and into analytics impression lists. toContainerList is the entry point for a page: it picks one
 * block per section, sends tiles through toProgrammeItems, banners through toBannerItem, and EPG
 * channels through toChannelGroups and toEpgEntry. Each of these runs its enums through the
 * by-name converters at the top, which fall back to a default constant when no name matches. The
 * functions keep no state, so they can be called in any order.
 */
package pl.draribex.mobile.tv.ui.gui.sections

import analytics.AnalyticsItem
import app.catalog.CatalogItemType
import app.catalog.PaidProductInfo
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import app.channel.ChannelSection
import app.channel.EpgProgram
import app.content.BannerItem
import app.content.BannersBlock
import app.content.BillboardBlock
import app.content.Block
import app.content.CarouselSection
import app.content.ContentItem
import app.content.EpgBlock
import app.content.HeaderSection
import app.content.ListBlock
import app.content.ListSection
import app.content.LogoSection
import app.content.Tab
import app.content.TileSection
import app.content.TilesBlock
import app.agreement.model.DisplaySchedule
import app.bundle.CatalogSection
import app.home.BannerSection
import app.home.BillboardSection
import app.home.EmptySection
import app.home.EpgSection
import app.home.HeaderTileSection
import app.home.LogoTileSection
import app.home.Section
import app.home.SortOption
import app.home.TabbedSection
import app.metadata.ContentTags
import app.model.Destination
import catalog.util.AbstractSortingType
import catalog.util.CreatedAtAscSorting
import catalog.util.sortingTypes
import epg.ChannelEpg
import epg.EpgEntry
import playback.Content2.ContentType

// The domain models (app.home, app.channel) are turned into the catalog's blocks (app.content,
// epg). Enums go by constant name, like toApiLayout and toApiStyle in SectionApiMappers.

fun CatalogSection.TilesLayout.toCatalogLayout(): TilesLayout =
    TilesLayout.values().firstOrNull { it.name == name } ?: TilesLayout.NOT_KNOWN

/**
 * Scans the catalog constants for one with the same name. A decoration that the catalog enum lacks
 * becomes NONE rather than failing, just as toCatalogLayout falls back to NOT_KNOWN.
 */
fun CatalogSection.TitleDecoration.toCatalogDecoration(): TitleDecoration =
    TitleDecoration.values().firstOrNull { it.name == name } ?: TitleDecoration.NONE

/**
 * Matches content types by name, with NOT_KNOWN when none matches; the item, banner and EPG
 * mappers all take their type from here, so an unmatched type shows up as NOT_KNOWN in each of
 * them.
 */
fun ContentType.toCatalogItemType(): CatalogItemType =
    CatalogItemType.values().firstOrNull { it.name == name } ?: CatalogItemType.NOT_KNOWN

/**
 * Both sort and order must match, and the first match in sortingTypes() wins, so if two types
 * share the pair the earlier one is used. With no match, for example an unknown sort field, a new
 * CreatedAtAscSorting is returned.
 */
fun SortOption.toSorting(): AbstractSortingType =
    sortingTypes().firstOrNull { it.sort == sort && it.order == order } ?: CreatedAtAscSorting()

/**
 * Impressions of the channels of an EPG page; the index is the place in the list.
 */
fun List<ChannelSection>.toChannelEntries(): List<AnalyticsItem> = mapIndexed { index, channel ->
    AnalyticsItem(name = channel.channelName, productId = channel.channelId.toIntOrNull(), index = index)
}

/**
 * Builds one channel group per channel, in input order. isHd, isNew and isAdult are false for
 * every channel, and the programmes keep their order through toEpgEntry.
 */
fun List<ChannelSection>.toChannelGroups(): List<ChannelEpg<Destination>> = map { channel ->
    ChannelEpg(
        channelId = channel.channelId,
        channelName = channel.channelName,
        channelImage = channel.channelImage,
        isFavorite = channel.isFavorite,
        isHd = false,
        isNew = false,
        isAdult = false,
        list = channel.list.map { it.toEpgEntry() }
    )
}

/**
 * isPlayable becomes live and hasCatchup becomes replayable. The type goes through the name match,
 * the metadata keeps only genres and countries, and extra is left null.
 */
fun EpgProgram.toEpgEntry(): EpgEntry<Destination> = EpgEntry(
    channelId = channelId,
    channelImage = channelImage,
    channelNumber = channelNumber,
    epgTitle = epgTitle,
    type = type.toCatalogItemType(),
    deepLink = deeplink,
    live = isPlayable,
    replayable = hasCatchup,
    imageUri = imageUri,
    image16x9Uri = image16x9Uri,
    metaData = ContentTags(metaData.genres, metaData.countries),
    startTime = lengthMillis,
    dateFrom = dateFrom,
    dateTo = dateTo,
    lead = lead,
    description = description,
    extra = null
)

/**
 * Impressions of the tiles of one page; the index is the place in the list.
 */
fun List<app.home.ContentItem>.toTitleEntries(): List<AnalyticsItem> = mapIndexed { index, item ->
    AnalyticsItem(name = item.title, productId = item.index, index = index)
}

/**
 * Keeps the input's size and order, giving one catalog item per domain item.
 */
fun List<app.home.ContentItem>.toProgrammeItems(): List<ContentItem<Destination>> = map { it.toProgrammeItem() }

/**
 * Fields the domain item lacks get fixed values: age rating and position 0, an empty paid info,
 * not playable, no badge and not new. A null visible counts as hidden, sortOrder fills
 * channelNumber and highlighted fills flagged. Each display schedule is rebuilt from its since,
 * till and type.
 */
fun app.home.ContentItem.toProgrammeItem(): ContentItem<Destination> = ContentItem(
    itemId = index,
    type = type.toCatalogItemType(),
    target = deeplink,
    title = title,
    itemImageUri = image,
    previewImageUri = image16x9,
    ageRating = 0,
    position = 0,
    visible = visible ?: false,
    displaySchedules = displaySchedules.map { DisplaySchedule(it.since, it.till, it.type) },
    channelNumber = sortOrder,
    lead = lead,
    description = description,
    metaData = ContentTags(metaData.genres, metaData.countries),
    paidProductInfo = PaidProductInfo.empty(),
    channelImage = channelImage,
    playable = false,
    badge = null,
    payload = extra,
    isNew = false,
    subtitle = subtitle,
    tilesLayout = tilesLayout.toCatalogLayout(),
    flagged = highlighted,
    selected = selected
)

/**
 * The banner's description becomes its lead and metaData is the empty string. As for tiles, a null
 * visible counts as hidden and extra is carried over as the payload.
 */
fun app.home.BannerItem.toBannerItem(): BannerItem<Destination> = BannerItem(
    itemId = index,
    type = type.toCatalogItemType(),
    target = deeplink,
    title = title,
    image = image,
    lead = description,
    metaData = "",
    visible = visible ?: false,
    playable = false,
    badge = null,
    payload = extra,
    isNew = false,
    subtitle = subtitle,
    tilesLayout = tilesLayout.toCatalogLayout()
)

/**
 * Impressions of every tile of the sections, numbered through all sections; listName is the
 * section's title.
 */
fun List<Section>.toFlatEntries(): List<AnalyticsItem> =
    flatMap { section -> section.items.map { section.title to it } }
        .mapIndexed { index, (listName, item) ->
            AnalyticsItem(name = item.title, productId = item.index, listName = listName, index = index)
        }

/**
 * One block per section, in order. Sections of tiles that have no block of their own become a
 * ListBlock.
 */
fun List<Section>.toContainerList(): List<Block> = mapIndexed { position, section ->
    val layout = section.tilesLayout.toCatalogLayout()
    // Layout and decoration are converted once per section, before the branch, and every branch
    // below passes both as its last two arguments.
    val decoration = section.titleDecoration.toCatalogDecoration()
    // Branches are tried top to bottom and the first matching type wins. Logo, carousel, list and
    // fallback blocks take position, the section's place in this list, while tabbed and tile
    // sections use section.index and EPG uses section.position. Header and fallback blocks get
    // columns times rows as their second argument; for example, 4 columns and 2 rows give 8. Every
    // block gets null just before section.expanded, and an empty section becomes a TilesBlock
    // built only from the flag, layout and decoration.
    when (section) {
        is BannerSection -> BannersBlock(
            section.title, section.banners.map { it.toBannerItem() }, null, section.expanded, layout, decoration
        )
        is BillboardSection -> BillboardBlock(
            section.title, section.billboardList.map { it.toBannerItem() }, null, section.expanded, layout, decoration
        )
        is EpgSection -> EpgBlock(
            section.title, section.position, section.selectedDate, section.epgs.toChannelGroups(),
            section.tabs.map { Tab(it.id, it.position, it.name) }, null, section.expanded, layout, decoration
        )
        is TabbedSection -> app.content.Section(
            section.index, section.title, section.columnCount, section.columnCount, section.items.toProgrammeItems(),
            section.selectedIndex, section.tabs.map { Tab(it.id, it.position, it.name) }, section.sorting.toSorting(), null, section.expanded, layout,
            decoration
        )
        is HeaderTileSection -> HeaderSection(
            section.columns, section.columns * section.rows, section.rows, section.title.orEmpty(),
            section.items.toProgrammeItems(), section.headerText, null, section.expanded, layout, decoration
        )
        is LogoTileSection -> LogoSection(
            section.imageLogo, position, section.rows, section.title, section.items.toProgrammeItems(), null,
            section.expanded, section.backgroundColor, layout, decoration
        )
        is app.home.TileSection -> TileSection(
            section.index, section.rows, section.title, section.items.toProgrammeItems(), null, section.expanded,
            layout, decoration
        )
        is app.home.CarouselSection -> CarouselSection(
            position, section.rows, section.title, section.items.toProgrammeItems(), null, section.expanded,
            layout, decoration
        )
        is app.home.ListSection -> ListSection(
            position, section.rows, section.title, section.items.toProgrammeItems(), null, section.expanded,
            layout, decoration
        )
        is EmptySection -> TilesBlock(null, section.expanded, layout, decoration)
        else -> ListBlock(
            section.columns, section.columns * section.rows, section.rows, section.title,
            section.items.toProgrammeItems(), position, null, section.expanded, layout, decoration
        )
    }
}

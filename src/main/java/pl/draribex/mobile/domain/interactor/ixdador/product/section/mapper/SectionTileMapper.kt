/*
 * Turns a CatalogSection into one of the app.home section models. buildSection is the main entry
 * point. It picks a section type from the layout type, the content type and the showTiles flag,
 * then fills that section through the private tile and banner helpers. Those helpers choose
 * between the section's own items and the bookmark lists passed in. mapSectionItems is a shorter
 * path that always yields a HeaderTileSection from the section's items. Column and row counts come
 * from splitting tilesAspect at "x" into width and height.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section.mapper

import app.bundle.CatalogSection
import org.threeten.bp.ZonedDateTime
import app.home.BannerSection
import app.home.BannerSection2
import app.home.BillboardSection
import app.home.CarouselSection
import app.home.EmptySection
import app.home.EpgSection
import app.home.HeaderTileSection
import app.home.ItemSection
import app.home.ListSection
import app.home.LogoTileSection
import app.home.PosterSection
import app.home.Section
import app.home.SortOption
import app.home.TabbedSection
import app.home.TileSection
import app.home.BaseSection
import app.model.Bookmark
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.mobile.domain.DevLogger
import playback.PlaybackItem
import playback.Content2
import app.model.programme.Programme

object SectionTileMapper : KoinComponent {

    private val dependency: DevLogger by inject()

    /**
     * Index value -1, used when a section has none. It is the default for mapSectionItems and the
     * TileSection index when mainCategory is null.
     */
    val UNSET_INDEX = -1
    /**
     * Width and height of the default aspect. When tiles are hidden, these become the column and
     * row counts, while DEFAULT_ASPECT goes to the tile mappers, so all three must describe the
     * same aspect.
     */
    private const val DEFAULT_ASPECT_WIDTH: Int = 16
    private const val DEFAULT_ASPECT_HEIGHT: Int = 9
    private const val DEFAULT_ASPECT: String = "16x9"

    /**
     * Always builds a HeaderTileSection from section.items, ignoring layoutType and the bookmark
     * flags. The title fills both title and headerText without checking showTitle, unlike
     * buildSection. tilesAspect must read as width x height: "4x3" gives 4 columns and 3 rows. A
     * value without an "x", or with non-numeric parts, throws. Tiles get no programmes, because
     * mapItemsToTiles' programmes map defaults to empty.
     */
    fun mapSectionItems(section: CatalogSection, index: Int = UNSET_INDEX) =
        HeaderTileSection(
            index = index,
            columnCount = section.tilesAspect.split("x")[0].toInt(),
            rowCount = section.tilesAspect.split("x")[1].toInt(),
            title = section.title,
            items = mapItemsToTiles(
                section.items,
                section.tilesAspect,
                section.showTileTitle,
                tilesLayout = section.tilesLayout,
                titleDecoration = section.titleDecoration
            ),
            headerText = section.title,
            highlighted2 = section.showTileTitle,
            tilesLayout4 = section.tilesLayout,
            titleDecoration4 = section.titleDecoration
        )

    /**
     * Branches are tested in order and the first match wins. BANNER or BILLBOARD with tiles hidden
     * is caught first, and EPG is checked before the content type. A CATALOG content type wins
     * over every later layout check, so a GRID section with CATALOG content becomes a
     * TabbedSection. BILLBOARD with showTiles true reaches its own branch near the end, and any
     * unmatched layout yields an EmptySection. bookmarkItems and subscriberWatchedItems are only
     * read when the section's isSubscriberWatched or isSubscriberFavourite flag is set.
     */
    fun buildSection(
        section: CatalogSection,
        showTiles: Boolean,
        bookmarkItems: List<Bookmark>? = null,
        subscriberWatchedItems: List<Bookmark>? = null,
        sortingEnum: SortOption = SortOption.TITLE_ASC,
        programmes: Map<Int, List<Programme>> = emptyMap()
    ): Section =
        // Banner and billboard layouts fall back to default-aspect posters when tiles are hidden
        if ((
                    section.layoutType == CatalogSection.LayoutType.BANNER
                            || section.layoutType == CatalogSection.LayoutType.BILLBOARD
                    ) && !showTiles
        ) {
            // Maps tiles with shouldMap false, so they use the default 16x9 aspect to match the 16
            // by 9 counts, whatever section.tilesAspect holds.
            PosterSection(
                columnCount = DEFAULT_ASPECT_WIDTH,
                rowCount = DEFAULT_ASPECT_HEIGHT,
                title = getTitleIfPresent(section),
                entries = mapTilesForLayout(
                    shouldMap = false,
                    items = section.items,
                    itemsBookmarks = bookmarkItems,
                    isPurchases = section.isSubscriberWatched,
                    subscriberWatched = subscriberWatchedItems,
                    isSubscriberFavourite = section.isSubscriberFavourite,
                    tilesAspect = section.tilesAspect,
                    showTitle = section.showTileTitle,
                    programmes = programmes,
                    tilesLayout = section.tilesLayout,
                    titleDecoration = section.titleDecoration,
                ),
                highlighted = section.showTileTitle,
                tilesLayout = section.tilesLayout,
                titleDecoration = section.titleDecoration,
            )
        } else if (section.layoutType == CatalogSection.LayoutType.BANNER) {
            // Reached only for BANNER with showTiles true. Banners come from mapBillboardItems,
            // and showTileTitle is passed both as isPremium and as expanded.
            BannerSection(
                title = getTitleIfPresent(section),
                banners = mapBillboardItems(
                    items = section.items,
                    bookmarkItems = bookmarkItems,
                    isPurchases = section.isSubscriberWatched,
                    subscriberWatchedItems = subscriberWatchedItems,
                    isSubscriberFavourite = section.isSubscriberFavourite,
                    isPremium = section.showTileTitle,
                    tilesLayout = section.tilesLayout
                ),
                expanded = section.showTileTitle,
                tilesLayout = section.tilesLayout,
                titleDecoration = section.titleDecoration,
            )
        } else if (section.layoutType == CatalogSection.LayoutType.EPG) {
            // mainCategory must be non-null here, or the !! throws a NullPointerException.
            // selectedDate is read from the clock at build time, so each rebuild gets a new date.
            // No items are mapped for this section.
            EpgSection(
                name = getTitleIfPresent(section),
                position = section.mainCategory!!.id,
                selectedDate = ZonedDateTime.now(),
                highlighted = section.showTileTitle,
                tilesLayout = section.tilesLayout,
                titleDecoration = section.titleDecoration,
            )
        } else if (section.contentType == CatalogSection.ContentType.CATALOG) {
            // mainCategory is required here for both index and type. Tiles use the section's own
            // tilesAspect, which is also parsed into the counts: "2x3" gives 2 columns and 3 rows.
            // The section starts at index 0 with no tabs and takes the caller's sorting, which
            // defaults to TITLE_ASC.
            TabbedSection(
                index = section.mainCategory!!.id,
                type = section.mainCategory!!.type,
                columnCount = section.tilesAspect.split("x")[0].toInt(),
                rowCount = section.tilesAspect.split("x")[1].toInt(),
                title = getTitleIfPresent(section),
                entries = mapTilesForLayout(
                    shouldMap = true,
                    items = section.items,
                    itemsBookmarks = bookmarkItems,
                    isPurchases = section.isSubscriberWatched,
                    subscriberWatched = subscriberWatchedItems,
                    isSubscriberFavourite = section.isSubscriberFavourite,
                    tilesAspect = section.tilesAspect,
                    showTitle = section.showTileTitle,
                    programmes = programmes,
                    tilesLayout = section.tilesLayout,
                    titleDecoration = section.titleDecoration
                ),
                selectedIndex = 0,
                tabs = emptyList(),
                sorting = sortingEnum,
                highlighted = section.showTileTitle,
                tilesLayout = section.tilesLayout,
                titleDecoration = section.titleDecoration,
            )
        } else if (section.layoutType == CatalogSection.LayoutType.GRID) {
            // Unlike the EPG and catalog branches, this branch allows a null mainCategory and then
            // uses index UNSET_INDEX.
            TileSection(
                index = section.mainCategory?.id ?: UNSET_INDEX,
                columnCount = section.tilesAspect.split("x")[0].toInt(),
                rowCount = section.tilesAspect.split("x")[1].toInt(),
                title = getTitleIfPresent(section),
                entries = mapTilesForLayout(
                    shouldMap = true,
                    items = section.items,
                    itemsBookmarks = bookmarkItems,
                    isPurchases = section.isSubscriberWatched,
                    subscriberWatched = subscriberWatchedItems,
                    isSubscriberFavourite = section.isSubscriberFavourite,
                    tilesAspect = section.tilesAspect,
                    showTitle = section.showTileTitle,
                    programmes = programmes,
                    tilesLayout = section.tilesLayout,
                    titleDecoration = section.titleDecoration
                ),
                selectedIndex = 0,
                highlighted = section.showTileTitle,
                tilesLayout = section.tilesLayout,
                titleDecoration = section.titleDecoration,
            )
        } else if (section.layoutType == CatalogSection.LayoutType.COLLECTION) {
            // Collection tiles ignore the bookmark lists and programmes entirely, because
            // mapCollectionTiles maps section.items only.
            ItemSection(
                columns = section.tilesAspect.split("x")[0].toInt(),
                rows = section.tilesAspect.split("x")[1].toInt(),
                title = getTitleIfPresent(section),
                items = mapCollectionTiles(
                    section.items, section.tilesAspect, section.showTileTitle, section.tilesLayout,
                    section.titleDecoration
                ),
                expanded = section.showTileTitle,
                tilesLayout = section.tilesLayout,
                titleDecoration = section.titleDecoration,
            )
        } else if (section.layoutType == CatalogSection.LayoutType.ONE_LINE_SMALL_CIRCLE) {
            // The BannerSection2, ListSection and CarouselSection branches below share one shape.
            // Their counts are parsed from tilesAspect and their tiles are mapped with shouldMap
            // true, so showTiles has no effect on them.
            BannerSection2(
                columnCount = section.tilesAspect.split("x")[0].toInt(),
                rowCount = section.tilesAspect.split("x")[1].toInt(),
                title = getTitleIfPresent(section),
                entries = mapTilesForLayout(
                    shouldMap = true,
                    items = section.items,
                    itemsBookmarks = bookmarkItems,
                    isPurchases = section.isSubscriberWatched,
                    subscriberWatched = subscriberWatchedItems,
                    isSubscriberFavourite = section.isSubscriberFavourite,
                    tilesAspect = section.tilesAspect,
                    showTitle = section.showTileTitle,
                    programmes = programmes,
                    tilesLayout = section.tilesLayout,
                    titleDecoration = section.titleDecoration
                ),
                highlighted = section.showTileTitle,
                tilesLayout = section.tilesLayout,
                titleDecoration = section.titleDecoration,
            )
        } else if (section.layoutType == CatalogSection.LayoutType.ONE_LINE_LARGE_CIRCLE) {
            ListSection(
                columnCount = section.tilesAspect.split("x")[0].toInt(),
                rowCount = section.tilesAspect.split("x")[1].toInt(),
                title = getTitleIfPresent(section),
                entries = mapTilesForLayout(
                    shouldMap = true,
                    items = section.items,
                    itemsBookmarks = bookmarkItems,
                    isPurchases = section.isSubscriberWatched,
                    subscriberWatched = subscriberWatchedItems,
                    isSubscriberFavourite = section.isSubscriberFavourite,
                    tilesAspect = section.tilesAspect,
                    showTitle = section.showTileTitle,
                    programmes = programmes,
                    tilesLayout = section.tilesLayout,
                    titleDecoration = section.titleDecoration
                ),
                highlighted = section.showTileTitle,
                tilesLayout = section.tilesLayout,
                titleDecoration = section.titleDecoration,
            )
        } else if (section.layoutType == CatalogSection.LayoutType.ONE_LINE) {
            // ONE_LINE here and TWO_LINES_WITH_ADVERT further down both produce a CarouselSection
            // built the same way.
            CarouselSection(
                columnCount = section.tilesAspect.split("x")[0].toInt(),
                rowCount = section.tilesAspect.split("x")[1].toInt(),
                title = getTitleIfPresent(section),
                entries = mapTilesForLayout(
                    shouldMap = true,
                    items = section.items,
                    itemsBookmarks = bookmarkItems,
                    isPurchases = section.isSubscriberWatched,
                    subscriberWatched = subscriberWatchedItems,
                    isSubscriberFavourite = section.isSubscriberFavourite,
                    tilesAspect = section.tilesAspect,
                    showTitle = section.showTileTitle,
                    programmes = programmes,
                    tilesLayout = section.tilesLayout,
                    titleDecoration = section.titleDecoration
                ),
                highlighted = section.showTileTitle,
                tilesLayout = section.tilesLayout,
                titleDecoration = section.titleDecoration,
            )
        } else if (section.layoutType == CatalogSection.LayoutType.TWO_LINES_WITH_LOGO) {
            // Only this branch and TWO_LINES honour showTiles. With tiles hidden, the counts
            // become 16 and 9 and the tiles get the 16x9 aspect; with tiles shown, tilesAspect
            // drives both. The logo is always image16x9, whatever showTiles is.
            LogoTileSection(
                imageLogo = section.image16x9,
                columnCount = if (showTiles) section.tilesAspect.split("x")[0].toInt() else DEFAULT_ASPECT_WIDTH,
                rowCount = if (showTiles) section.tilesAspect.split("x")[1].toInt() else DEFAULT_ASPECT_HEIGHT,
                title = getTitleIfPresent(section),
                items = mapTilesForLayout(
                    shouldMap = showTiles,
                    items = section.items,
                    itemsBookmarks = bookmarkItems,
                    isPurchases = section.isSubscriberWatched,
                    subscriberWatched = subscriberWatchedItems,
                    isSubscriberFavourite = section.isSubscriberFavourite,
                    tilesAspect = section.tilesAspect,
                    showTitle = section.showTileTitle,
                    programmes = programmes,
                    tilesLayout = section.tilesLayout,
                    titleDecoration = section.titleDecoration
                ),
                highlighted3 = section.showTileTitle,
                backgroundColor = section.backgroundColor,
                tilesLayout5 = section.tilesLayout,
                titleDecoration5 = section.titleDecoration,
            )
        } else if (section.layoutType == CatalogSection.LayoutType.TWO_LINES) {
            // Handles showTiles the same way as LogoTileSection, without the logo and background
            // colour.
            BaseSection(
                columnCount = if (showTiles) section.tilesAspect.split("x")[0].toInt() else DEFAULT_ASPECT_WIDTH,
                rowCount = if (showTiles) section.tilesAspect.split("x")[1].toInt() else DEFAULT_ASPECT_HEIGHT,
                title = getTitleIfPresent(section),
                entries = mapTilesForLayout(
                    shouldMap = showTiles,
                    items = section.items,
                    itemsBookmarks = bookmarkItems,
                    isPurchases = section.isSubscriberWatched,
                    subscriberWatched = subscriberWatchedItems,
                    isSubscriberFavourite = section.isSubscriberFavourite,
                    tilesAspect = section.tilesAspect,
                    showTitle = section.showTileTitle,
                    programmes = programmes,
                    tilesLayout = section.tilesLayout,
                    titleDecoration = section.titleDecoration
                ),
                highlighted = section.showTileTitle,
                tilesLayout = section.tilesLayout,
                titleDecoration = section.titleDecoration,
            )
        } else if (section.layoutType == CatalogSection.LayoutType.TWO_LINES_WITH_ADVERT) {
            CarouselSection(
                columnCount = section.tilesAspect.split("x")[0].toInt(),
                rowCount = section.tilesAspect.split("x")[1].toInt(),
                title = getTitleIfPresent(section),
                entries = mapTilesForLayout(
                    shouldMap = true,
                    items = section.items,
                    itemsBookmarks = bookmarkItems,
                    isPurchases = section.isSubscriberWatched,
                    subscriberWatched = subscriberWatchedItems,
                    isSubscriberFavourite = section.isSubscriberFavourite,
                    tilesAspect = section.tilesAspect,
                    showTitle = section.showTileTitle,
                    programmes = programmes,
                    tilesLayout = section.tilesLayout,
                    titleDecoration = section.titleDecoration
                ),
                highlighted = section.showTileTitle,
                tilesLayout = section.tilesLayout,
                titleDecoration = section.titleDecoration,
            )
        } else if (section.layoutType == CatalogSection.LayoutType.BILLBOARD) {
            // Reached only when showTiles is true, since the first branch already took the hidden
            // case. Items come from mapBillboardItems, as for BannerSection.
            BillboardSection(
                title = getTitleIfPresent(section),
                billboardList = mapBillboardItems(
                    items = section.items,
                    bookmarkItems = bookmarkItems,
                    isPurchases = section.isSubscriberWatched,
                    subscriberWatchedItems = subscriberWatchedItems,
                    isSubscriberFavourite = section.isSubscriberFavourite,
                    isPremium = section.showTileTitle,
                    tilesLayout = section.tilesLayout
                ),
                expanded = section.showTileTitle,
                tilesLayout = section.tilesLayout,
                titleDecoration = section.titleDecoration,
            )
        } else EmptySection(
            highlighted = section.showTileTitle,
            tilesLayout = section.tilesLayout,
            titleDecoration = section.titleDecoration
        )

    /**
     * Returns null, not an empty string, when showTitle is false, so the section models receive no
     * title.
     */
    private fun getTitleIfPresent(section: CatalogSection): String? {
        return if (section.showTitle) section.title else null
    }

    /**
     * Picks one source in priority order. If isPurchases is set, it maps bookmarkItems; otherwise,
     * if isSubscriberFavourite is set, it maps subscriberWatchedItems; otherwise it converts the
     * items through toBannerModel. A null bookmark list gives an empty list. filterNotNull binds
     * only to the last branch, so null results are dropped only for item-derived banners.
     */
    private fun mapBillboardItems(
        items: List<Content2>,
        bookmarkItems: List<Bookmark>?,
        isPurchases: Boolean,
        subscriberWatchedItems: List<Bookmark>?,
        isSubscriberFavourite: Boolean,
        isPremium: Boolean,
        tilesLayout: CatalogSection.TilesLayout
    ) =
        if (isPurchases) bookmarkItems?.map {
            // Each bookmark's item must be a PlaybackItem; any other type makes the cast throw
            // ClassCastException.
            createBannerModel(it.item as PlaybackItem,
                isPremium, tilesLayout = tilesLayout)
        } ?: emptyList() else if (isSubscriberFavourite) subscriberWatchedItems?.map {
            createBannerModel(
                it.item as PlaybackItem,
                isPremium, tilesLayout = tilesLayout
            )
        } ?: emptyList() else items.map { it.toBannerModel(isPremium, tilesLayout = tilesLayout) }
            .filterNotNull()

    /**
     * Chooses the tile source by the same priority as mapBillboardItems: isPurchases first, then
     * isSubscriberFavourite, then items. Only the items path receives programmes and
     * titleDecoration; the bookmark paths ignore both. The aspect comes from resolveTilesAspect,
     * so shouldMap false with tilesAspect "2x3" yields tiles built for "16x9".
     */
    private fun mapTilesForLayout(
        shouldMap: Boolean,
        items: List<Content2>,
        itemsBookmarks: List<Bookmark>?,
        isPurchases: Boolean,
        subscriberWatched: List<Bookmark>?,
        isSubscriberFavourite: Boolean,
        tilesAspect: String,
        showTitle: Boolean,
        programmes: Map<Int, List<Programme>>,
        tilesLayout: CatalogSection.TilesLayout,
        titleDecoration: CatalogSection.TitleDecoration
    ) =
        if (isPurchases) {
            mapTiles(
                itemsBookmarks, resolveTilesAspect(shouldMap, tilesAspect), showTitle,
                tilesLayout = tilesLayout
            )
        } else if (isSubscriberFavourite) {
            mapTiles(
                subscriberWatched, resolveTilesAspect(shouldMap, tilesAspect), showTitle,
                tilesLayout = tilesLayout
            )
        } else {
            mapItemsToTiles(
                items,
                resolveTilesAspect(shouldMap, tilesAspect), showTitle, programmes,
                tilesLayout = tilesLayout,
                titleDecoration = titleDecoration
            )
        }

    /**
     * Returns tilesAspect unchanged when shouldMap is true, and DEFAULT_ASPECT otherwise.
     */
    private fun resolveTilesAspect(shouldMap: Boolean, tilesAspect: String) =
        if (shouldMap) tilesAspect else DEFAULT_ASPECT

    /**
     * Behaves like mapItemsToTiles with an empty programmes map. map followed by filterNotNull
     * drops items whose conversion yields null.
     */
    private fun mapCollectionTiles(
        items: List<Content2>,
        tilesAspect: String,
        showTitle: Boolean,
        tilesLayout: CatalogSection.TilesLayout,
        titleDecoration: CatalogSection.TitleDecoration
    ) =
        items.map {
            it.toCatalogItemModel(
                tilesAspect, showTitle, emptyMap(),
                tilesLayout, titleDecoration
            )
        }.filterNotNull()


    /**
     * A null list gives an empty list. Each bookmark yields exactly one entry, with none of the
     * null filtering used for items.
     */
    fun mapTiles(
        items: List<Bookmark>?, tilesAspect: String, showTitle: Boolean,
        tilesLayout: CatalogSection.TilesLayout
    ) =
        items?.map {
            it.toContainerItemModel(
                tilesAspect, showTitle,
                tilesLayout = tilesLayout
            )
        }
            ?: emptyList()


    /**
     * Converts each item with toCatalogItemModel and drops null results, so the output can be
     * shorter than items. programmes defaults to empty, which mapSectionItems relies on.
     */
    fun mapItemsToTiles(
        items: List<Content2>, tilesAspect: String, showTitle: Boolean, programmes: Map<Int, List<Programme>> = emptyMap(),
        tilesLayout: CatalogSection.TilesLayout,
        titleDecoration: CatalogSection.TitleDecoration
    ) =
        items.mapNotNull {
            it.toCatalogItemModel(
                tilesAspect, showTitle, programmes,
                tilesLayout, titleDecoration
            )
        }

}

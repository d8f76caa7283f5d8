package pl.galverex.androidtv.catalog.sections

import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.SinglePresenterSelector
import app.catalog.BannerCatalogItem
import app.catalog.ButtonCatalogItem
import app.catalog.CatalogItemUiModel
import app.catalog.ItemSource
import app.catalog.SectionHeaderUiModel
import app.catalog.TileGridInfo
import app.catalog.TitledBannerCatalogItem
import app.catalog.rows.DetailedRow
import app.catalog.rows.RowWithDetails
import app.catalog.verticalgrid.VerticalGridFragment.GridInsets
import app.content.BannersBlock
import app.content.BillboardBlock
import app.content.CarouselSection
import app.content.ContentItem
import app.content.EpgBlock
import app.content.ListBlock
import app.content.ListSection
import app.content.Section
import app.content.Tab
import app.content.TileSection
import app.content.TilesBlock
import app.epg3.EpgPage
import app.ui.grid.CatalogGridSectionUiModel
import app.ui.grid.SortableGridSectionUiModel
import app.ui.grid.TilesSectionConfig
import blocks.ChannelListBlock
import blocks.ChannelsBlock
import blocks.GridBlock
import blocks.PromoBlock
import blocks.SeasonBlock
import blocks.SeriesBlock
import blocks.TextBlock
import blocks.VodBlock
import blocks.VodListBlock
import deeplink.DeeplinkEntry
import gridconfig.GridConfig
import layout.CatalogLayoutConfig
import layout.TileSize
import tabs.TabsConfiguration

/**
 * Maps a content item to its catalog tile: the item, the section id and the tile's x and y axis.
 */
typealias ItemMapper = (ContentItem<*>, Int, Int, Int) -> CatalogItemUiModel<*>

/**
 * Banners, promos and billboards bind their tiles as buttons: the mapped tile with its image, and the
 * button label that the banner carries as its payload.
 */
private fun ItemMapper.asButtons(): ItemMapper = { item, sectionId, xAxis, yAxis ->
    with(this(item, sectionId, xAxis, yAxis)) {
        ButtonCatalogItem(
            itemId, type, deeplink, false, iImageUiModel.itemImageUri.toString(), title, lead, metaData,
            paidProductInfo, customData as? String ?: "", autoplay, badge, customData, xAxis, yAxis,
            showTileTitle, tilesLayout
        )
    }
}

/**
 * The height in pixels of a banner row or a one-line row of tiles (their presenters read it as the
 * banner's index or the row's column count): that of a one-line row once the grid is measured; the
 * row's own height before.
 */
private fun rowHeight(layoutConfig: CatalogLayoutConfig): Int =
    layoutConfig.columns.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT

/** A banner's width (its presenters read it as the span count): each banner fills the row. */
private const val BANNER_WIDTH = ViewGroup.LayoutParams.MATCH_PARENT

/**
 * The section's items as tiles in an adapter of the given presenter.
 */
private fun tilesOf(
    presenter: PresenterSelector,
    items: List<ContentItem<*>>,
    sectionId: Int,
    xAxis: Int,
    yAxis: Int,
    mapper: ItemMapper
): ArrayObjectAdapter = ArrayObjectAdapter(presenter).apply {
    setItems(items.map { mapper(it, sectionId, xAxis, yAxis) }, null)
}

/**
 * A section's tabs, each a tab's entry whose config names the section (its position), the tab's
 * category (widgetId) and the main category the tab belongs to (position).
 */
private fun tabsOf(
    presenter: PresenterSelector,
    tabs: List<Tab>,
    sectionId: Int,
    catalogId: Int,
    aspectRatio: String?,
    hasSortingName: Boolean,
    tilesLayout: app.catalog.TilesLayout,
    titleDecoration: app.catalog.TitleDecoration
): ArrayObjectAdapter = ArrayObjectAdapter(presenter).apply {
    setItems(tabs.map { tab ->
        DeeplinkEntry(
            tab.start,
            tab.name,
            TilesSectionConfig(
                sectionId = sectionId,
                position = tab.end,
                widgetId = tab.start,
                catalogId = catalogId,
                name = tab.name,
                aspectRatio = aspectRatio,
                hasSortingName = hasSortingName,
                tilesLayout = tilesLayout,
                titleDecoration = titleDecoration
            )
        )
    }, null)
}

/**
 * A one-line row of tiles: the small variant for small tiles, the one with details otherwise.
 */
private fun rowOf(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    title: String?,
    columns: Int,
    spacing: Int,
    items: List<ContentItem<*>>,
    presenter: PresenterSelector,
    mapper: ItemMapper,
    block: app.content.Block
): ItemSource {
    val adapter = tilesOf(presenter, items, position, 1, 1, mapper)
    return if (layoutConfig.tileSize == TileSize.SMALL) {
        DetailedRow(position, title != null, title, columns, spacing, items.size, adapter, block.badge, block.titleDecoration)
    } else {
        RowWithDetails(position, title != null, title, columns, spacing, items.size, adapter, block.badge, block.titleDecoration)
    }
}

fun BannersBlock<*>.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: Presenter,
    mapper: ItemMapper
): ItemSource = BannerCatalogItem(
    position,
    highlighted == true,
    tilesOf(SinglePresenterSelector(presenter), banners, position, 1, 1, mapper.asButtons()),
    BANNER_WIDTH,
    rowHeight(layoutConfig),
    badge,
    titleDecoration
)

fun PromoBlock.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: Presenter,
    mapper: ItemMapper
): ItemSource = BannerCatalogItem(
    position,
    highlighted == true,
    tilesOf(SinglePresenterSelector(presenter), items, position, 1, 1, mapper.asButtons()),
    BANNER_WIDTH,
    rowHeight(layoutConfig),
    badge,
    titleDecoration
)

fun BillboardBlock<*>.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: Presenter,
    mapper: ItemMapper
): ItemSource = TitledBannerCatalogItem(
    position,
    highlighted == true,
    title,
    tilesOf(SinglePresenterSelector(presenter), billboardList, position, 1, 1, mapper.asButtons()),
    BANNER_WIDTH,
    rowHeight(layoutConfig),
    badge,
    titleDecoration
)

/**
 * The row shows pageSize tiles of columns each; selectedPosition is the tile selected first and
 * itemSpacing the space between tiles.
 */
fun ListBlock<*>.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: PresenterSelector,
    mapper: ItemMapper,
    selectedPosition: Int,
    itemSpacing: Int
): ItemSource {
    val adapter = tilesOf(presenter, items, position, columns, rows, mapper)
    val row = if (layoutConfig.tileSize == TileSize.SMALL) {
        DetailedRow(position, label != null, label, columns, itemSpacing, pageSize, adapter, badge, titleDecoration)
    } else {
        RowWithDetails(position, label != null, label, columns, itemSpacing, pageSize, adapter, badge, titleDecoration)
    }
    row.selectedPosition = selectedPosition
    return row
}

/**
 * Wide tiles for the live preview layout, the standard tiles otherwise.
 */
fun GridBlock.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    tilePresenter: PresenterSelector,
    wideTilePresenter: PresenterSelector,
    mapper: ItemMapper,
    gridConfig: GridConfig,
    gridInsets: GridInsets?,
    itemSpacing: Int
): ItemSource {
    val presenter = if (tilesLayout == app.catalog.TilesLayout.LIVE_PREVIEW) wideTilePresenter else tilePresenter
    return CatalogGridSectionUiModel(
        numColumns = columns,
        dimmerEnabled = false,
        maxItems = columns * rows,
        title = title,
        gridAdapter = tilesOf(presenter, items, position, columns, rows, mapper),
        itemIndex = position,
        dataSource = badge,
        sectionParametersUiModel = TileGridInfo(
            columns, columns, rows, items.size, columns * rows,
            gridConfig.scrollable, null, gridConfig.clickable, gridConfig.focusable, null, tilesLayout
        ),
        titleDecoration = titleDecoration
    )
}

fun ChannelsBlock.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: Presenter,
    mapper: ItemMapper
): ItemSource = rowOf(layoutConfig, position, title, channels.size, 0, channels, SinglePresenterSelector(presenter), mapper, this)

fun ChannelListBlock.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: Presenter,
    mapper: ItemMapper
): ItemSource = rowOf(layoutConfig, position, title, channels.size, 0, channels, SinglePresenterSelector(presenter), mapper, this)

fun SeriesBlock.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: PresenterSelector,
    mapper: ItemMapper
): ItemSource = rowOf(layoutConfig, position, title, rowHeight(layoutConfig), 0, items, presenter, mapper, this)

fun SeasonBlock.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: PresenterSelector,
    mapper: ItemMapper
): ItemSource = rowOf(layoutConfig, position, title, rowHeight(layoutConfig), 0, items, presenter, mapper, this)

fun VodBlock.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: PresenterSelector,
    mapper: ItemMapper
): ItemSource = rowOf(layoutConfig, position, title, rowHeight(layoutConfig), 0, items, presenter, mapper, this)

fun VodListBlock.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: PresenterSelector,
    mapper: ItemMapper
): ItemSource = rowOf(layoutConfig, position, title, rowHeight(layoutConfig), 0, items, presenter, mapper, this)

/**
 * The EPG page is found again by its position; each tab selects the channels of its category.
 */
fun <DEEPLINK : Any> EpgBlock<DEEPLINK>.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: Presenter,
    mapper: ItemMapper
): ItemSource {
    val tabsAdapter = tabsOf(SinglePresenterSelector(presenter), tabs, position, 0, null, false, tilesLayout, titleDecoration)
    return EpgPage(
        position, highlighted == true, epgs.size, selectedDate, epgs, tabsAdapter, selectedIndex, badge, titleDecoration
    )
}

/**
 * The tile, carousel and list sections of the home's view model are rows of their tiles.
 */
fun TileSection<*>.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: PresenterSelector,
    mapper: ItemMapper
): ItemSource = rowOf(layoutConfig, position, title, rowHeight(layoutConfig), 0, items, presenter, mapper, this)

fun CarouselSection<*>.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: PresenterSelector,
    mapper: ItemMapper
): ItemSource = rowOf(layoutConfig, position, title, rowHeight(layoutConfig), 0, items, presenter, mapper, this)

fun ListSection<*>.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: PresenterSelector,
    mapper: ItemMapper
): ItemSource = rowOf(layoutConfig, position, title, rowHeight(layoutConfig), 0, items, presenter, mapper, this)

/**
 * A tabbed section (a main category's catalogue) is a sortable grid of its tiles, found again by its
 * position (the model's count), with a tab for each category of the main category. A tab's config
 * carries what a tab's or a sorting's reload asks for: the section's position, the main category
 * (catalogId, position), the tab's category (widgetId) and the tiles' size label.
 */
fun Section<*>.toSectionUiModel(
    layoutConfig: CatalogLayoutConfig,
    position: Int,
    isLast: Boolean,
    presenter: PresenterSelector,
    tabsPresenter: PresenterSelector,
    mapper: ItemMapper
): ItemSource {
    val columns = maxColumns.coerceAtLeast(1)
    val rows = ((items.size + columns - 1) / columns).coerceAtLeast(1)
    val tabsAdapter = tabsOf(
        tabsPresenter, tabs, position, sectionId, "${columns}x$rows", highlighted == true, tilesLayout, titleDecoration
    )
    return SortableGridSectionUiModel(
        // The grid model's count (by which findSectionItem finds the section) reads numColumns.
        numColumns = position,
        dimmerEnabled = false,
        maxItems = columns * rows,
        title = title,
        tabsAdapter = tabsAdapter,
        gridAdapter = tilesOf(presenter, items, position, columns, rows, mapper),
        itemIndex = position,
        sorting = sorting,
        error = null,
        dataSource = badge,
        tabsConfig = TabsConfiguration(isActive = true, isTabsHidden = tabs.isEmpty(), sortOnFocus = false),
        tabsExtra = null,
        sectionParametersUiModel = TileGridInfo(
            columns, columns, rows, items.size, columns * rows,
            false, null, true, true, null, tilesLayout, isTitleVisible = title != null,
            // The grid with its sorting and tabs fills the catalogue's list, so what has the focus in it is seen.
            height = layoutConfig.gridHeight.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        ),
        titleDecoration = titleDecoration
    )
}

/**
 * An empty section keeps its place as a spacer.
 */
fun TilesBlock.toSectionUiModel(
    position: Int,
    isLast: Boolean
): ItemSource = SectionHeaderUiModel(position, false, badge, titleDecoration)

fun TextBlock.toSectionUiModel(
    position: Int,
    isLast: Boolean,
    presenter: Presenter,
    mapper: ItemMapper
): ItemSource = SectionHeaderUiModel(position, title != null, badge, titleDecoration)

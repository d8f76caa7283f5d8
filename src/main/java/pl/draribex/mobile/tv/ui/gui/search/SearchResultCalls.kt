package pl.draribex.mobile.tv.ui.gui.search

import analytics.AnalyticsItem
import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.catalog.ItemSource
import app.catalog.TileGridInfo
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import app.content.Block
import app.content.ContentItem
import app.content.ItemsBlock
import app.content.ListBlock
import app.livetv.LiveWithProgrammeModel
import app.model.Destination
import app.model.programme.Programme
import app.preview2.PreviewNavigator
import app.ui.grid.CatalogGridSectionUiModel
import app.ui.presenter.HeaderButtonUi
import card.modifiers.MediaModifier
import card.modifiers.SupportingTextModifier
import deeplink.DeeplinkEntry
import dimens.GridPadding
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.PresenterChain
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import pl.galverex.androidtv.catalog.ui.viewpager.ViewPagerContainer
import section.CatalogSection

// SearchResultFragment calls these members under the names and argument lists it was written
// with; each one hands over to the member that does the work today.

/** A search hit's programme (programme and catch-up lists carry one). */
internal val LiveWithProgrammeModel.programme: Programme?
    get() = programmes

internal val LiveWithProgrammeModel.thumbnailUrl: String
    get() = artwork16x9

internal val LiveWithProgrammeModel.isPaid: Boolean
    get() = paid

/** True while the hit's channel is on air. */
internal val LiveWithProgrammeModel.isLive: Boolean
    get() = visible ?: false

internal val Programme.coverUrl: String
    get() = imageCover16x9Uri

internal val CatalogItemUiModel<*>.id: Int
    get() = itemId

/** The item as the click is tracked, as the catalog's cards track it. */
internal val CatalogItemUiModel<*>.analyticsData: AnalyticsItem
    get() = AnalyticsItem(
        listName = altTitle,
        listId = sectionId.toString(),
        productId = itemId,
        name = title,
        category = type.name,
    )

internal val <T> DeeplinkEntry<T>.data: T
    get() = item

internal fun HeaderButtonUi.setSelected(selected: Boolean) {
    isSelected = selected
}

/** Drops the menu's buttons. */
internal fun ViewPagerContainer.clear() {
    viewPagerAdapter?.clear()
}

internal fun DeeplinkViewModel.handleDeeplink(fragment: Fragment) = openFragment(fragment)

internal fun PreviewNavigator(
    context: Context,
    destroyPreview: () -> Unit,
    onOpenDetails: (Int, VideoPreviewParams?, Boolean, String?) -> Unit
) = PreviewNavigator(context, destroyPreview, null, onOpenDetails)

internal fun PreviewNavigator.openItem(
    position: Int,
    itemType: CatalogItemType,
    destination: Destination?,
    isLive: Boolean,
    params: VideoPreviewParams?,
    itemSource: ItemSource?,
    isPaid: Boolean
) = openItem(position, itemType, destination, isLive, params, itemSource, isPaid)

internal fun SearchLabelFormatter.formatButtonLabel(resources: Resources, category: SearchCategory, count: Int) =
    formatButtonLabel(resources, category, count)

internal val AppResources.instance: AppResources
    get() = this

/** The resources the app's labels are formatted with. */
internal fun AppResources.translations(): Resources = context.resources

internal val TranslationManager.instance: TranslationManager
    get() = this

internal fun TranslationManager.getString(stringId: Int): String = getStringById(stringId)

/** The width of a tile of the given proportions in a row of the section's height. */
internal fun CatalogSection.getItemWidth(widthProportion: Int, heightProportion: Int): Int =
    height * widthProportion / heightProportion

internal fun PresenterChain.addPresenter(clazz: Class<*>, presenter: Presenter) = registerDefault(clazz, presenter)

internal fun PresenterChain.addPresenterRow(clazz: Class<*>, presenter: Presenter) = registerLandscape(clazz, presenter)

internal fun PresenterChain.addPresenterTile(clazz: Class<*>, presenter: Presenter) = registerGrid(clazz, presenter)

internal fun MediaCardPresenter.Companion.defaultConfig(): SupportingTextModifier = supportingTextModifier

internal fun MediaCardPresenter(
    selector: MediaModifier,
    cardConfig: SupportingTextModifier,
    onBindListener: (ConstraintLayout, CatalogItemUiModel<Destination>) -> Unit
) = MediaCardPresenter(selector, cardConfig, onBindListener)

/**
 * A grid section of the given tiles: gridConfig sizes it, config decorates its title, and the
 * selection starts at initialSelectedIndex (the first tile when null).
 */
internal fun CatalogGridSectionUiModel(
    gridSpanCount: Int,
    indexEnabled: Boolean,
    verticalSpacingPx: Int,
    initialSelectedIndex: Int?,
    adapter: ArrayObjectAdapter,
    maxVisibleItems: Int,
    id: Int,
    gridSpanDivisor: Int?,
    gridConfig: TileGridInfo,
    config: TitleDecoration
) = CatalogGridSectionUiModel(
    numColumns = gridConfig.columnCount,
    dimmerEnabled = indexEnabled,
    maxItems = maxVisibleItems,
    title = null,
    gridAdapter = adapter,
    itemIndex = initialSelectedIndex ?: 0,
    dataSource = null,
    sectionParametersUiModel = gridConfig,
    titleDecoration = config
)

/**
 * The grid parameters of columns x rows tiles of the given proportions; a height of 0 (a grid not
 * measured yet) leaves the grid its content's height.
 */
internal fun TileGridInfo(
    height: Int,
    widthProportion: Int,
    heightProportion: Int,
    columns: Int,
    rows: Int,
    scrollable: Boolean,
    padding: GridPadding,
    clickable: Boolean,
    focusable: Boolean,
    selectedIndex: Int?,
    tilesLayout: TilesLayout
) = TileGridInfo(
    spanCount = columns,
    columnCount = columns,
    rowCount = rows,
    itemCount = columns * rows,
    maxItems = null,
    scrollable = scrollable,
    layoutManager = null,
    clickable = clickable,
    focusable = focusable,
    selectedIndex = selectedIndex,
    tilesLayout = tilesLayout,
    height = if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT,
    ratioX = widthProportion,
    ratioY = heightProportion
)

internal val Block.id: Int
    get() = (this as? ListBlock<*>)?.position ?: 0

internal val Block.title: String?
    get() = when (this) {
        is ListBlock<*> -> label
        is ItemsBlock<*> -> title
        else -> null
    }

internal val Block.description: String?
    get() = null

internal val Block.contentType: CatalogItemType
    get() = CatalogItemType.NOT_KNOWN

@Suppress("UNCHECKED_CAST")
internal val Block.items: List<ContentItem<Destination>>
    get() = when (this) {
        is ListBlock<*> -> items
        is ItemsBlock<*> -> items
        else -> emptyList()
    } as List<ContentItem<Destination>>

internal val Block.layout: TilesLayout
    get() = tilesLayout

internal val Block.extra: Any?
    get() = null

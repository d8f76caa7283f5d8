/*
 * Drives a Leanback catalog screen. It builds the tile, row, tab and section presenters, and it
 * wires listeners that turn focus, clicks, tab changes and sorting into preview playback or
 * section reloads. onViewCreated runs initPresenters first: that creates the listeners and then
 * the presenters that take them, so the selector builders can dereference every presenter with !!.
 * releasePresenters later nulls them, after which those builders and selectors must not be called.
 * Section lookups scan the adapter's list on an io thread, resume on the main thread, and are held
 * in disposable holders that are cleared on pause or when the view is destroyed. Loading hooks
 * such as fetchGridItems, fetchTabItems and onEpgsLoaded only show an unsupported-feature notice
 * here and are meant to be overridden.
 */
package pl.galverex.androidtv.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import catalog.util.AbstractSortingType
import common.UnsupportedFeatureNotice
import config.CatalogConfig
import app.spans.PlaceholderItem
import paging.GridDataListener
import com.ixlera.sdk.GridItemDecoration
import deeplink.DeepLinkMapper
import deeplink.DefaultDeepLinkMapper
import app.epg3.EpgPage
import epgstream.SectionCommand
import grid.BaseGridFragment
import java.util.concurrent.CancellationException
import kotlin.math.min
import layout.CatalogLayoutConfig
import layout.TileSize
import app.player.PlayerFactoryHolder
import section.CatalogSection
import app.tabs.TabPresenter
import pl.galverex.androidtv.catalog.presenter.BannerPresenter
import pl.galverex.androidtv.catalog.presenter.BannerCatalogSectionPresenter
import pl.galverex.androidtv.catalog.presenter.BillboardCatalogSectionPresenter
import pl.galverex.androidtv.catalog.presenter.BillboardCatalogItemPresenter
import pl.galverex.androidtv.catalog.presenter.SectionSpacerPresenter
import app.catalog.BannerCatalogItem
import app.catalog.TitledBannerCatalogItem
import app.catalog.SectionHeaderUiModel
import pl.galverex.androidtv.catalog.presenter.CatalogItemCardPresenter
import pl.galverex.androidtv.catalog.presenter.CatalogItemPresenter
import pl.galverex.androidtv.catalog.presenter.CircleCatalogItemPresenter
import pl.galverex.androidtv.catalog.presenter.GridWithTabsPresenter
import pl.galverex.androidtv.catalog.presenter.GridWithoutTabsPresenter
import pl.galverex.androidtv.catalog.presenter.CatalogItemPresenter3
import pl.galverex.androidtv.catalog.presenter.MoreItemPresenter
import pl.galverex.androidtv.catalog.presenter.OneLineCatalogSectionPresenter
import pl.galverex.androidtv.catalog.presenter.SmallOneLineCatalogSectionPresenter
import pl.galverex.androidtv.catalog.presenter.SortingHeaderPresenter
import pl.galverex.androidtv.catalog.presenter.epg.EpgItemListener
import pl.galverex.androidtv.catalog.presenter.epg.EpgSectionPresenter
import pl.galverex.androidtv.catalog.sections.ItemMapper
import pl.galverex.androidtv.catalog.sections.toCatalogItemUiModel
import pl.galverex.androidtv.catalog.ui.ErrorView
import pl.galverex.androidtv.catalog.ui.activity.action.CatalogItemAction
import pl.galverex.androidtv.catalog.ui.activity.action.EpgAction
import pl.galverex.androidtv.catalog.ui.activity.action.VideoPreviewAction
import pl.galverex.androidtv.catalog.ui.list.CatalogGridView
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import preview.PreviewItemView
import placeholder.LoadingItem
import pl.draribex.mobile.res.AppResources
import app.catalog.rows.RowWithDetails
import app.catalog.rows.CatalogRow
import pl.galverex.androidtv.catalog.presenter.OneLineRowPresenter
import app.catalog.rows.DetailedRow
import schedule.ScheduleModel
import schedule.SelectionState
import app.ui.grid.CatalogGridSectionUiModel
import app.ui.grid.TilesSectionConfig
import app.ui.grid.SortableGridSectionUiModel
import selector.CatalogPresenterSelector
import selector.SectionPresenterSelector
import sorting.SortingDialog
import app.catalog.ButtonCatalogItem
import app.catalog.CatalogItemUiModel
import app.epg3.EpgProgramItem
import uimodel.EpgPlaybackInfo
import uimodel.FooterItem
import app.catalog.ItemSource
import app.catalog.PreviewTitleItem
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import deeplink.DeeplinkEntry
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

/**
 * Generic over DEEPLINK, the deep link type its items carry. The fragment is itself the grid's
 * ItemCountListener: it is attached in onViewCreated and detached in onDestroyView.
 */
abstract class CatalogFragment<DEEPLINK>() : BaseGridFragment<Any>(), CatalogItemAction<DEEPLINK>,
  VideoPreviewAction<DEEPLINK>, EpgAction<DEEPLINK>, CatalogGridView.ItemCountListener {

  /**
   * Subscription of the latest reloadSection call. reloadSection disposes it before starting
   * another, so only the newest reload lookup stays live.
   */
  protected var tabsDisposable: Disposable? = null

  protected var tabPresenter: TabPresenter<TilesSectionConfig>? = null

  protected var itemPager: TabPresenter<TilesSectionConfig>? = null

  protected var gridWithTabsPresenter: GridWithTabsPresenter? = null

  protected var billboardPresenter: CatalogItemPresenter3<DEEPLINK>? = null

  protected var moreItemPresenter: MoreItemPresenter<DEEPLINK>? = null

  /**
   * Row item presenter; it reports focus to rowListener, not to itemFocusListener.
   */
  private var itemPresenter3: CatalogItemPresenter3<DEEPLINK>? = null

  private var circlePresenter: CircleCatalogItemPresenter<DEEPLINK>? = null

  /**
   * Card presenter used as the fallback for most tile getters when presenterChain has nothing
   * registered for the slot.
   */
  private var cardPresenter: CatalogItemCardPresenter<DEEPLINK>? = null

  protected var bannerPresenter: BannerPresenter<DEEPLINK>? = null

  protected var sortingHeaderPresenter: SortingHeaderPresenter? = null

  protected var gridWithoutTabsPresenter: GridWithoutTabsPresenter? = null

  protected var oneLinePresenter: OneLineCatalogSectionPresenter<DEEPLINK>? = null

  protected var smallOneLinePresenter: SmallOneLineCatalogSectionPresenter<DEEPLINK>? = null

  private var catalogItemPresenter: CatalogItemPresenter<DEEPLINK>? = null

  protected var tabListener: TabPresenter.TabListener<TilesSectionConfig>? = null

  protected var itemListener: TabPresenter.TabListener<TilesSectionConfig>? = null

  protected var bannerListener: BannerListener<DEEPLINK>? = null

  /**
   * Plays the focused item's preview. It is given to the billboard, card, more-item, catalog-item,
   * one-line and EPG presenters.
   */
  protected var itemFocusListener: SelectionListener<DEEPLINK>? = null

  /**
   * Created only when the layout's tile size is SMALL; otherwise it stays null and the presenters
   * are built without a state listener.
   */
  protected var itemStateListener: ItemStateListener? = null

  /**
   * Like itemFocusListener but passes no EPG playback info; used by the row item and circle
   * presenters.
   */
  private var rowListener: SelectionListener<DEEPLINK>? = null

  protected var viewConfigListener: GridDataListener? = null

  protected var sortingDialogListener: SortingDialog.SortingListener? = null

  protected var sortingListener: SortingHeaderPresenter.Listener? = null

  protected var presenterSelectorBuilder: CatalogPresenterSelector.Builder<TilesSectionConfig, DEEPLINK>? = null

  /**
   * The card presenters a subclass registers for its items; they take the place of the default
   * tile presenters for the item classes they are registered for.
   */
  protected var presenterChain: PresenterChain? = null

  /**
   * Disposed on pause and when the view is destroyed.
   */
  override var catalogDisposable: Disposable? = null

  /**
   * Holds the tab-item lookups started by tabListener; cleared in onDestroyView.
   */
  private var disposables: CompositeDisposable = CompositeDisposable()

  /**
   * Holds the EPG section lookups from fetchEpgs and itemListener; cleared on pause and on view
   * destroy, so no pending lookup calls onEpgsLoaded afterwards.
   */
  private var epgTabDisposable: CompositeDisposable = CompositeDisposable()

  /**
   * The item refreshPreview rebinds. Focus, click, banner and EPG listeners set it; only
   * onCatalogItemDeselected clears it, and only while it still holds that item.
   */
  protected var focusedCatalogItem: CatalogItemUiModel<*>? = null

  /**
   * Preview view created by attachPreviewView; null before onViewCreated, so every preview call is
   * a no-op until then.
   */
  private var previewActions: PreviewItemView? = null

  private var previewContainer: FrameLayout? = null

  override var sortingState: SelectionState? = null

  /**
   * Set through setDeepLinkItem. onPause opens it without autoplay, and nothing happens when it is
   * null.
   */
  private var deepLinkItem: CatalogItemUiModel<DEEPLINK>? = null

  /**
   * The EPG load last started for a section, with the category, genre and day it was asked for.
   */
  protected var currentSectionCommand: SectionCommand? = null

  /**
   * Built when the fragment object is constructed, so an override of getGuidelinePercents runs
   * before the subclass's own properties are initialized and must not rely on them.
   */
  private val layoutParams: CatalogLayoutConfig =
    CatalogConfig.createLayoutConfig(getGuidelinePercents().first, getGuidelinePercents().second)

  /**
   * Stops EPG lookups, the pending section reload and the catalog subscription; called when the
   * view is destroyed.
   */
  private fun disposeAll() {
    clearEpgSubscriptions()
    disposeTabs()
    disposeCatalog()
  }

  /**
   * Called by viewConfigListener with the grid's tab, group, row lengths, aspect ratio, sorting
   * and layout. The default only shows the unsupported-feature notice.
   */
  protected open fun fetchGridItems(
    tabIndex: Int,
    tabPosition: Int,
    groupIndex: Int,
    bannersRowLength: Int?,
    itemsRowLength: Int,
    aspectRatio: String,
    sorting: AbstractSortingType,
    hasSortingName: Boolean,
    tilesLayout: TilesLayout,
    titleDecoration: TitleDecoration
  ) {
    UnsupportedFeatureNotice.show(requireContext())
  }

  /**
   * Finds the first adapter item that belongs to the given section.
   */
  @Suppress("UNCHECKED_CAST")
  protected fun <T> findSectionItem(sectionId: Int): Single<T> {
    // Matches the first adapter item whose ItemSource count equals sectionId, scanning on an io
    // thread; items that are not ItemSource never match. With no match the Single fails with
    // NoSuchElementException. The cast to T is unchecked, so a wrong T fails in the subscriber
    // rather than here.
    return Observable.fromIterable(adapter?.unmodifiableList<Any>())
      .subscribeOn(Schedulers.io())
      .filter { (it as? ItemSource)?.count == sectionId }
      .firstOrError()
      .map { it as T }
  }

  /**
   * True when the EPG load last started was asked for the same category, genre and day.
   */
  protected fun isSameStream(category: Int?, genre: Int, day: ZonedDateTime): Boolean =
    currentSectionCommand?.let { it.category == category && it.genre == genre && it.day == day } == true

  /**
   * Rebinds the focused item into the preview; does nothing without a focused item or before the
   * preview view exists.
   */
  protected open fun refreshPreview() {
    focusedCatalogItem?.let {
      previewActions?.updateItem(it, false)
    }
  }

  /**
   * Hook run once, after observeGridLayout has stored the grid's measured height in the layout
   * config.
   */
  protected open fun onGridMeasured() {}

  /**
   * Shows the item in the preview; shouldAutoPlay starts its video.
   */
  protected fun showPreview(shouldAutoPlay: Boolean, item: CatalogItemUiModel<*>) {
    // No-op until attachPreviewView has created the preview.
    previewActions?.bindItem(item, shouldAutoPlay)
  }

  /**
   * Empties the preview, e.g. before another screen opens over the catalog.
   */
  protected fun destroyPreview() {
    previewActions?.clearItem()
  }

  /**
   * The item becomes the focused one, so a later refreshPreview shows it.
   */
  protected fun onCatalogItemSelected(item: CatalogItemUiModel<*>) {
    focusedCatalogItem = item
  }

  /**
   * The item lost focus; it stops being the focused one if it still is.
   */
  protected fun onCatalogItemDeselected(item: CatalogItemUiModel<*>) {
    // Compared with ==, so an equal but distinct instance also clears the focus.
    if (focusedCatalogItem == item) {
      focusedCatalogItem = null
    }
  }

  /**
   * A catalog item gained or lost focus: a focused item is selected and previewed, its video
   * starting only outside the detail mode.
   */
  protected open fun onItemFocused(
    focused: Boolean,
    catalogItemUiModel: CatalogItemUiModel<*>,
    isDetailMode: Boolean
  ) {
    if (focused) {
      onCatalogItemSelected(catalogItemUiModel)
      showPreview(!isDetailMode, catalogItemUiModel)
    } else {
      onCatalogItemDeselected(catalogItemUiModel)
    }
  }

  /**
   * Selects the item and shows it in the preview; null leaves the selection as it is.
   */
  protected fun clickItem(item: CatalogItemUiModel<*>?) {
    if (item != null) {
      onCatalogItemSelected(item)
      refreshPreview()
    }
  }

  /**
   * Removes every section from the catalog.
   */
  protected fun clearRows() {
    adapter?.clear()
  }

  /**
   * One loading tile per column, shown at the end of a grid while its next page loads.
   */
  protected fun getItemsForColumn(numColumn: Int): List<Any> = List(numColumn) { LoadingItem() }

  /**
   * Each selector getter builds from presenterSelectorBuilder, which exists only between
   * initPresenterSelectorBuilder and releasePresenters; a call outside that span throws
   * NullPointerException.
   */
  protected fun gridWithTabsSelector(): PresenterSelector {
    return presenterSelectorBuilder!!.build().gridWithTabs
  }

  protected fun bannerSelector(): PresenterSelector {
    return presenterSelectorBuilder!!.build().banner
  }

  /**
   * Hook for subclasses to give the one-line section presenters another focus listener.
   * initPresenters reads it after initListeners, so the default returns the listener just built.
   */
  protected open fun provideItemFocusListener(): SelectionListener<DEEPLINK>? {
    return itemFocusListener
  }

  protected open fun createDeepLinkMapper(): DeepLinkMapper<DEEPLINK> {
    return DefaultDeepLinkMapper<DEEPLINK>()
  }

  /**
   * The default is the same object that observeGridLayout writes gridHeight into and that the
   * selector builders receive.
   */
  protected open fun getLayoutConfig(): CatalogLayoutConfig {
    return layoutParams
  }

  override fun setItems(
    list: List<Any>,
    diffCallback: DiffCallback<*>?
  ) {
    // The shimmer is hidden on every call, including one with an empty list; requireView throws if
    // the view is gone.
    hideShimmer()
    super.setItems(list, diffCallback)
  }

  protected fun createSectionPresenterSelector(): PresenterSelector {
    return createSectionSelectorBuilder()
      .build()
      .presenterSelector
  }

  protected open fun createSectionSelectorBuilder(): SectionPresenterSelector.Builder<DEEPLINK> {
    // Maps each section model class to the presenter that draws it; the presenters read with !!
    // must already have been created by initPresenters. The row, EPG, banner section, billboard
    // section and spacer presenters are created anew on each call.
    return SectionPresenterSelector.Builder<DEEPLINK>(getLayoutConfig())
      .add(SortableGridSectionUiModel::class.java, sortingHeaderPresenter!!)
      .add(CatalogGridSectionUiModel::class.java, gridWithoutTabsPresenter!!)
      .add(DetailedRow::class.java, smallOneLinePresenter!!)
      .add(RowWithDetails::class.java, oneLinePresenter!!)
      .add(CatalogRow::class.java, OneLineRowPresenter(bannerListener))
      .add(EpgPage::class.java, createEpgPresenter())
      .add(BannerCatalogItem::class.java, BannerCatalogSectionPresenter(bannerListener))
      .add(TitledBannerCatalogItem::class.java, BillboardCatalogSectionPresenter(bannerListener))
      .add(SectionHeaderUiModel::class.java, SectionSpacerPresenter(catalogSection))
  }

  protected fun circleSelector(): PresenterSelector {
    return presenterSelectorBuilder!!.build().circles
  }

  protected fun rowItemSelector(): PresenterSelector {
    return presenterSelectorBuilder!!.build().rowItems
  }

  protected fun viewPagerSelector(): PresenterSelector {
    return presenterSelectorBuilder!!.build().viewPager
  }

  /**
   * Null unless the tile size is SMALL, because initListeners only then creates the state
   * listener.
   */
  protected open fun provideItemStateListener(): ItemStateListener? {
    return itemStateListener
  }

  /**
   * The presenters of the tiles in the catalog's sections, by the kind of section they sit in.
   * They exist between initPresenters and releasePresenters.
   */
  protected open fun getBannerPresenter(): Presenter = bannerPresenter!!

  /**
   * Promo tiles share the banner presenter.
   */
  protected open fun getPromoPresenter(): Presenter = bannerPresenter!!

  /**
   * A new billboard item presenter on each call.
   */
  protected open fun getBillboardPresenter(): Presenter = BillboardCatalogItemPresenter(bannerListener)

  /**
   * PresenterChain.select pairs the presenters registered for the slot with the card presenter as
   * fallback. The fallback's !! throws after releasePresenters.
   */
  protected open fun getTilePresenter(): PresenterSelector = PresenterChain.select(presenterChain?.default, cardPresenter!!)

  protected open fun getGridTilePresenter(): PresenterSelector = PresenterChain.select(presenterChain?.grid, cardPresenter!!)

  protected open fun getSliderTilePresenter(): PresenterSelector = PresenterChain.select(presenterChain?.slider, cardPresenter!!)

  protected open fun getCarouselTilePresenter(): PresenterSelector = PresenterChain.select(presenterChain?.carousel, cardPresenter!!)

  /**
   * Wide tiles use the landscape slot, with itemPresenter3 as fallback.
   */
  protected open fun getWideTilePresenter(): PresenterSelector = PresenterChain.select(presenterChain?.landscape, itemPresenter3!!)

  protected open fun getChannelPresenter(): Presenter = circlePresenter!!

  /**
   * Series tiles use the portrait slot, with the CatalogItemPresenter field as fallback, not the
   * local presenter built in initPresenterSelectorBuilder.
   */
  protected open fun getSeriesPresenter(): PresenterSelector = PresenterChain.select(presenterChain?.portrait, catalogItemPresenter!!)

  protected open fun getVodPresenter(): PresenterSelector = PresenterChain.select(presenterChain?.default, cardPresenter!!)

  protected open fun getTextPresenter(): Presenter = moreItemPresenter!!

  /**
   * The EPG section's tabs go through the item pager, whose listener loads the tab's channels.
   */
  protected open fun getEpgPresenter(): Presenter = itemPager!!

  /**
   * Maps the content items of a section to its tiles.
   */
  protected open fun getItemMapper(): ItemMapper =
    { item, sectionId, xAxis, yAxis -> item.toCatalogItemUiModel(sectionId, xAxis, yAxis) }

  protected open fun getDeepLinkItem(): CatalogItemUiModel<DEEPLINK>? {
    return deepLinkItem
  }

  /**
   * Items are the same when both are placeholders with equal ids or both are catalog items with
   * equal itemIds. A pair of mixed or other classes never matches, so such items are removed and
   * inserted rather than rebound.
   */
  protected fun createDiffCallback(): DiffCallback<Any> {
    return object : DiffCallback<Any>() {
      override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
      ): Boolean {
        return if (oldItem is PlaceholderItem<*> && newItem is PlaceholderItem<*>) {
          oldItem.id == newItem.id
        } else if (oldItem is CatalogItemUiModel<*> && newItem is CatalogItemUiModel<*>) {
          oldItem.itemId == newItem.itemId
        } else {
          false
        }
      }

      /**
       * Contents use the same id test, so an item that keeps its id counts as unchanged and its
       * view is not rebound.
       */
      override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
      ): Boolean {
        return if (oldItem is PlaceholderItem<*> && newItem is PlaceholderItem<*>) {
          oldItem.id == newItem.id
        } else if (oldItem is CatalogItemUiModel<*> && newItem is CatalogItemUiModel<*>) {
          oldItem.itemId == newItem.itemId
        } else {
          false
        }
      }
    }
  }

  protected fun cardSelector(): PresenterSelector {
    return presenterSelectorBuilder!!.build().cards
  }

  protected fun createTabsPresenterSelector(): PresenterSelector {
    // Only DeeplinkEntry rows get a presenter, and tabPresenter must already exist.
    return ClassPresenterSelector().apply {
      addClassPresenter(DeeplinkEntry::class.java, tabPresenter!!)
    }
  }

  /**
   * Layout inflated by onCreateView. hideShimmer and attachPreviewView expect the shimmer and
   * preview container ids in it.
   */
  protected open val contentResource: Int
    get() = R.layout.fragment_catalog

  protected fun createPlaceholderItems(count: Int): List<PlaceholderItem<DEEPLINK>> {
    // Each placeholder gets a fresh view id, so the diff callback treats every one as a distinct
    // item. A count of 3 gives three placeholders; 0 or less gives an empty list, because 1..0 is
    // empty.
    return (1..count)
      .map { PlaceholderItem<DEEPLINK>(View.generateViewId()) }
  }

  protected fun billboardSelector(): PresenterSelector {
    return presenterSelectorBuilder!!.build().billboard
  }

  protected fun catalogItemSelector(): PresenterSelector {
    return presenterSelectorBuilder!!.build().catalogItems
  }

  override fun getPreviewView(): PreviewItemView? {
    return previewActions
  }

  /**
   * The section sizing the screen's view model is created with; with a zero row height every
   * section shows all the rows it is given.
   */
  protected val catalogSection: CatalogSection
    get() = PlayerFactoryHolder.create(0f, 0f)

  /**
   * Sorting options offered by the sorting dialog that sortingListener opens.
   */
  protected open val sortingTypes: List<AbstractSortingType>
    get() = catalog.util.sortingTypes()

  /**
   * Read during construction by the layoutParams initializer, which calls it once for each
   * component of the pair.
   */
  protected open fun getGuidelinePercents(): Pair<Float, Float> {
    return AppResources.getFloatValue(R.dimen.top_banner_guideline_percent) to
      AppResources.getFloatValue(R.dimen.offset_catalog_preview_bottom_guideline_percent)
  }

  protected fun largeBillboardSelector(): PresenterSelector {
    return presenterSelectorBuilder!!.build().largeBillboard
  }

  /**
   * Looked up on each call; null before the view exists or after it is destroyed.
   */
  override fun getGridView(): VerticalGridView? {
    return view?.findViewById(R.id.catalogVerticalGridView)
  }

  private fun hideShimmer() {
    requireView().findViewById<View>(R.id.catalogShimmer).visibility = View.GONE
  }

  /**
   * The default only shows the unsupported-feature notice.
   */
  override fun showEpgs(
    stream: Single<ScheduleModel<DEEPLINK>>,
    tabIndex: Int,
    widgetInternalId: Int?,
    tabPosition: Int,
    day: ZonedDateTime
  ) {
    UnsupportedFeatureNotice.show(requireContext())
  }

  protected open fun initPresenterSelectorBuilder() {
    // This local shadows the CatalogItemPresenter field of the same name. Catalog items are bound
    // by this new CatalogItemPresenter3, which is built with itemFocusListener and no state listener.
    val catalogItemPresenter = CatalogItemPresenter3<DEEPLINK>(itemFocusListener)

    // Billboard and large billboard share the one billboardPresenter. Every !! here needs
    // initPresenters to have built the presenters first.
    presenterSelectorBuilder = CatalogPresenterSelector.Builder<TilesSectionConfig, DEEPLINK>(getLayoutConfig())
      .withGridWithTabs(ButtonCatalogItem::class.java, gridWithTabsPresenter!!)
      .withBillboard(CatalogItemUiModel::class.java, billboardPresenter!!)
      .withLargeBillboard(CatalogItemUiModel::class.java, billboardPresenter!!)
      .withCards(CatalogItemUiModel::class.java, cardPresenter!!)
      .withCircles(CatalogItemUiModel::class.java, circlePresenter!!)
      .withRowItems(CatalogItemUiModel::class.java, itemPresenter3!!)
      .withCatalogItems(CatalogItemUiModel::class.java, catalogItemPresenter)
      .withBanner(ButtonCatalogItem::class.java, bannerPresenter!!)
      .withViewPager(DeeplinkEntry::class.java, itemPager!!)
  }

  private fun getPreviewBottomGuidelinePercent(): Float {
    // The preview's bottom guideline sits the offset below the top banner guideline and is capped
    // at the bottom edge: 0.35 + 0.5 gives 0.85, while 0.6 + 0.5 is capped to 1.0.
    return min(getLayoutConfig().topBannerGuidelinePercent + getLayoutConfig().previewBottomOffsetPercent, 1f)
  }

  /**
   * The pager's tabs report to itemListener, so initListeners must run before this.
   */
  private fun initItemPager() {
    itemPager = TabPresenter(itemListener, false).apply {
      selectedIndex.set(-10)
    }
  }

  /**
   * Rebuilds the schedule from the EPG section with the given id, using that section's selected
   * tab and count plus the requested day, and passes it to onEpgsLoaded. The model is wrapped in
   * Single.just, so onEpgsLoaded gets an already-resolved stream.
   */
  override fun fetchEpgs(
    sectionId: Int,
    day: ZonedDateTime
  ) {
      findSectionItem<EpgPage<DEEPLINK>>(sectionId)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { epgSection ->
            val model = ScheduleModel<DEEPLINK>(
              epgSection,
              epgSection.selectedTab,
              epgSection.count,
              day
            )
            onEpgsLoaded(
              Single.just(model),
              sectionId,
              epgSection.selectedTab,
              epgSection.count,
              day
            )
          },
          {
            // A CancellationException is only logged. Any other failure, including no matching
            // section, makes the section refresh itself through reloadSection.
            Timber.e(it)
            if (it !is CancellationException) {
              reloadSection(sectionId)
            }
          }
        )
      .addTo(epgTabDisposable)
  }

  /**
   * Listeners are created first, since each presenter takes its listener when constructed and
   * would otherwise keep null. initPresenterSelectorBuilder runs last, since it reads the
   * presenters built here.
   */
  protected open fun initPresenters() {
    initListeners()
    tabPresenter = TabPresenter(tabListener, false)
    initItemPager()
    gridWithTabsPresenter = GridWithTabsPresenter(viewConfigListener)
    billboardPresenter = CatalogItemPresenter3(itemFocusListener, itemStateListener)
    moreItemPresenter = MoreItemPresenter(itemFocusListener)
    cardPresenter = CatalogItemCardPresenter(itemFocusListener, itemStateListener)
    // The one-line presenters take their listeners through the provide hooks, so subclasses can
    // swap them; the other presenters take the fields directly.
    oneLinePresenter = OneLineCatalogSectionPresenter(provideItemFocusListener(), provideItemStateListener())
    smallOneLinePresenter = SmallOneLineCatalogSectionPresenter(provideItemFocusListener(), provideItemStateListener())
    // Row items and circles report focus to rowListener, which gives no EPG playback info.
    itemPresenter3 = CatalogItemPresenter3(rowListener, itemStateListener)
    circlePresenter = CircleCatalogItemPresenter(rowListener, itemStateListener)
    bannerPresenter = BannerPresenter(bannerListener)
    sortingHeaderPresenter = SortingHeaderPresenter(viewConfigListener, sortingListener)
    gridWithoutTabsPresenter = GridWithoutTabsPresenter(viewConfigListener)
    catalogItemPresenter = CatalogItemPresenter(itemFocusListener)
    // Starts empty, so the tile getters use their default presenters until a subclass registers
    // its own.
    presenterChain = PresenterChain()
    initPresenterSelectorBuilder()
  }

  private fun attachPreviewView(view: View) {
    // The inflated layout must hold the preview container, or the !! below throws. The created
    // preview must be a ViewGroup, or the cast throws ClassCastException.
    previewContainer = view.findViewById(R.id.catalogPreviewContainer)
    previewActions = createPreviewView()
    previewContainer!!.addView(previewActions as ViewGroup)
  }

  protected fun initListeners() {
    // Tab selection never blocks: canSelect always returns true and fetches the tab's items
    // asynchronously once the section's sortable model is found.
    tabListener = object : TabPresenter.TabListener<TilesSectionConfig> {
      override fun canSelect(viewPagerItem: DeeplinkEntry<TilesSectionConfig>): Boolean {
        // Selecting a tab refetches its items with the sorting currently stored on the section's
        // SortableGridSectionUiModel.
          findSectionItem<SortableGridSectionUiModel>(viewPagerItem.item.sectionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
              { sortableSection ->
                fetchTabItems(
                  viewPagerItem.item.catalogId,
                  viewPagerItem.item.sectionId,
                  viewPagerItem.item.widgetId,
                  viewPagerItem.item.position,
                  viewPagerItem.item.aspectRatio,
                  sortableSection.sorting,
                  viewPagerItem.item.hasSortingName,
                  viewPagerItem.item.tilesLayout,
                  viewPagerItem.item.titleDecoration
                )
              },
              {
                // A failed lookup is only logged; the tab stays selected without new items.
                Timber.e(it)
              }
            )
          .addTo(disposables)

        return true
      }

      override fun onFocusGained(tab: DeeplinkEntry<TilesSectionConfig>) {}

      override fun onFocusLost(tab: DeeplinkEntry<TilesSectionConfig>) {}

      fun onItemClicked(viewPagerItem: DeeplinkEntry<TilesSectionConfig>) {
        openItem(viewPagerItem.item.toListItem())
      }

      fun onItemLongClicked(viewPagerItem: DeeplinkEntry<TilesSectionConfig>) {
        showItemDetails(viewPagerItem.item.toListItem())
      }
    }
    // Selecting an EPG tab rebuilds the schedule from the section's selected date with the tab's
    // widget id and position, then passes it to onEpgsLoaded. Failures other than cancellation
    // reload the section, as in fetchEpgs.
    itemListener = object : TabPresenter.TabListener<TilesSectionConfig> {
      override fun canSelect(viewPagerItem: DeeplinkEntry<TilesSectionConfig>): Boolean {
          findSectionItem<EpgPage<DEEPLINK>>(viewPagerItem.item.sectionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
              { epgSection ->
                val model = ScheduleModel<DEEPLINK>(
                  epgSection,
                  viewPagerItem.item.widgetId,
                  viewPagerItem.item.position,
                  epgSection.selectedDate
                )
                onEpgsLoaded(
                  Single.just(model),
                  viewPagerItem.item.sectionId,
                  viewPagerItem.item.widgetId,
                  viewPagerItem.item.position,
                  epgSection.selectedDate
                )
              },
              {
                Timber.e(it)
                if (it !is CancellationException) {
                  reloadSection(viewPagerItem.item.sectionId)
                }
              }
            )
          .addTo(epgTabDisposable)

        return true
      }

      override fun onFocusGained(tab: DeeplinkEntry<TilesSectionConfig>) {}

      override fun onFocusLost(tab: DeeplinkEntry<TilesSectionConfig>) {}

      fun onItemClicked(viewPagerItem: DeeplinkEntry<TilesSectionConfig>) {
        val catalogItem = viewPagerItem.item.toListItem()
        focusedCatalogItem = catalogItem
        openItem(catalogItem)
      }

      fun onItemLongClicked(viewPagerItem: DeeplinkEntry<TilesSectionConfig>) {
        showItemDetails(viewPagerItem.item.toListItem())
      }
    }
    // A banner button always plays with hasFocus false and the params its presenter passes. The
    // banner becomes the focused item, so a later refreshPreview shows it.
    bannerListener = object : BannerListener<DEEPLINK> {
      override fun onClickBannerButton(
        bannerItem: ButtonCatalogItem<DEEPLINK>,
        params: VideoPreviewParams?
      ) {
        focusedCatalogItem = bannerItem
        playPreview(
          bannerItem.itemId,
          bannerItem.type,
          bannerItem.deeplink,
          bannerItem.live,
          params,
          hasFocus = false
        )
      }
    }
    // EPG program items also pass playback info built from the program's id, channel and start
    // date; other items pass null there. The preview source is the item's title.
    itemFocusListener = SelectionListener<DEEPLINK> { catalogItemUiModel, hasFocus ->
      focusedCatalogItem = catalogItemUiModel
      playPreview(
        catalogItemUiModel.itemId,
        catalogItemUiModel.type,
        catalogItemUiModel.deeplink,
        catalogItemUiModel.live,
        getVideoPreviewParams(catalogItemUiModel.itemId),
        (catalogItemUiModel as? EpgProgramItem<*>)?.let {
          EpgPlaybackInfo(it.itemId, it.channelId, it.channelId, it.dateFrom)
        },
        hasFocus,
        catalogItemUiModel.title
      )
    }
    // The state listener exists only for SMALL tiles. It makes the item the focused one and
    // records its focus through updateItemState.
    if (getLayoutConfig().tileSize == TileSize.SMALL) {
      itemStateListener = object : ItemStateListener {
        override fun onItemFocusChanged(
          isAddedNow: Boolean,
          catalogItem: CatalogItemUiModel<*>
        ) {
          focusedCatalogItem = catalogItem
          updateItemState(
            isAddedNow,
            catalogItem
          )
        }

        // An update marks the item as not focused.
        override fun onItemUpdated(catalogItem: CatalogItemUiModel<*>) {
          updateItemState(false, catalogItem)
        }
      }
    }
    // Same as itemFocusListener except that it passes no EPG playback info.
    rowListener = SelectionListener<DEEPLINK> { catalogItemUiModel, hasFocus ->
      focusedCatalogItem = catalogItemUiModel
      playPreview(
        catalogItemUiModel.itemId,
        catalogItemUiModel.type,
        catalogItemUiModel.deeplink,
        catalogItemUiModel.live,
        getVideoPreviewParams(catalogItemUiModel.itemId),
        hasFocus = hasFocus,
        previewSource = catalogItemUiModel.title
      )
    }
    // Forwards grid data requests unchanged to fetchGridItems.
    viewConfigListener = GridDataListener { tabIndex, tabPosition, groupIndex, bannersRowLength, itemsRowLength,
                                              aspectRatio, sorting, hasSortingName, tilesLayout, titleDeoration ->
      fetchGridItems(
        tabIndex,
        tabPosition,
        groupIndex,
        bannersRowLength,
        itemsRowLength,
        aspectRatio,
        sorting,
        hasSortingName,
        tilesLayout,
        titleDeoration
      )
    }
    // The chosen sorting is stored on the section model first, so a later tab selection through
    // tabListener reads it. With section info the tab's items are also refetched at once; without
    // it only the stored sorting changes.
    sortingDialogListener = SortingDialog.SortingListener { sortingEnum, item, sectionInfo ->
      item.selectedItem?.onSortChanged(sortingEnum)
      item.sorting = sortingEnum
      if (sectionInfo != null) {
        fetchTabItems(
          sectionInfo.catalogId,
          sectionInfo.sectionId,
          sectionInfo.widgetId,
          sectionInfo.position,
          sectionInfo.aspectRatio,
          item.sorting,
          sectionInfo.hasSortingName,
          sectionInfo.tilesLayout,
          sectionInfo.titleDecoration
        )
      }
    }
    // Opens the sorting dialog with this screen's sortingTypes. sortingDialogListener is set just
    // above, so its !! holds once initListeners has run.
    sortingListener = object : SortingHeaderPresenter.Listener {
      override fun onSortingClicked(
        sectionInfo: TilesSectionConfig?,
        item: SortableGridSectionUiModel
      ) {
        SortingDialog.show(
          requireActivity(),
          item,
          sectionInfo,
          sortingTypes,
          sortingDialogListener!!
        )
      }

      override fun onItemClicked(item: CatalogItemUiModel<*>) {
        openItem(item)
      }
    }
  }

  /**
   * Counts adapter items other than FooterItem: 12 items plus one footer give 12. Returns null
   * when there is no adapter.
   */
  override fun getCount(): Int? {
    return adapter?.unmodifiableList<Any>()
      ?.filter { it !is FooterItem }
      ?.size
  }

  /**
   * The preview view comes from the factory configured in CatalogConfig.
   */
  protected open fun createPreviewView(): PreviewItemView {
    return CatalogConfig.previewViewFactory
      .create(requireContext())
  }

  override fun setDeepLinkItem(item: CatalogItemUiModel<DEEPLINK>?) {
    deepLinkItem = item
  }

  /**
   * Opens the item as a click does; autoplay starts its playback where it opens.
   */
  @Suppress("UNCHECKED_CAST")
  override fun openItem(item: CatalogItemUiModel<*>?, autoplay: Boolean) {
    // A null item, such as a missing deep-link item on pause, does nothing.
    if (item == null) {
      return
    }
    // Opening goes through playPreview, with autoplay passed as hasFocus. The deep link cast is
    // unchecked and assumes the item carries a DEEPLINK.
    playPreview(
      item.itemId,
      item.type,
      item.deeplink as DEEPLINK?,
      item.live,
      getVideoPreviewParams(item.itemId),
      hasFocus = autoplay,
      previewSource = item.title
    )
  }

  /**
   * Opens the item without starting its playback.
   */
  override fun showItemDetails(item: CatalogItemUiModel<*>?) {
    openItem(item, false)
  }

  override fun showItemOptions(item: CatalogItemUiModel<*>) {
    // The default only shows the unsupported-feature notice. Subclasses with item options
    // override this.
    UnsupportedFeatureNotice.show(requireContext())
  }

  /**
   * Records on the item whether it is the focused one.
   */
  override fun updateItemState(isAddedNow: Boolean, item: CatalogItemUiModel<*>) {
    item.itemFocused = isAddedNow
  }

  /**
   * Same as destroyPreview: clears the preview item.
   */
  override fun stopPreview() {
    previewActions?.clearItem()
  }

  /**
   * Loads the EPG section at the position for the picked day; no day leaves it as it is.
   */
  override fun selectDay(day: ZonedDateTime?, position: Int) {
    // The position is passed to fetchEpgs as the section id.
    day?.let { fetchEpgs(position, it) }
  }

  /**
   * Creates a new EPG presenter on each call, sharing itemFocusListener and itemStateListener. Day
   * picks reload the section through selectDay, and a focused date item becomes the focused item
   * and is opened.
   */
  private fun createEpgPresenter(): EpgSectionPresenter<DEEPLINK> {
    return EpgSectionPresenter(
      catalogSection,
      itemFocusListener,
      object : EpgItemListener {
        override fun onItemSelected(
          day: ZonedDateTime?,
          position: Int
        ) {
          selectDay(day, position)
        }

        override fun onItemFocused(selectDateItem: PreviewTitleItem) {
          focusedCatalogItem = selectDateItem
          openItem(selectDateItem)
        }
      },
      itemStateListener
    )
  }

  protected fun detachGridListener() {
    (getGridView() as? CatalogGridView)?.listener = null
  }

  /**
   * Drops the builder first, then detaches each presenter's listener before nulling it, since
   * detaching reads the fields. clearPresenterReferences then also drops presenterChain and
   * viewConfigListener.
   */
  protected fun releasePresenters() {
    this.presenterSelectorBuilder = null

    detachPresenterListeners()
    clearPresenterReferences()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(
      contentResource,
      container,
      false
    )
  }

  /**
   * The grid stops reporting counts, subscriptions end, the preview clears, and presenters and
   * listeners are released, all before the base class destroys the view.
   */
  override fun onDestroyView() {
    detachGridListener()
    disposeAll()
    stopPreview()
    releasePresenters()

    // clear rather than dispose keeps the holder usable if the view is created again.
    disposables.clear()

    super.onDestroyView()
  }

  /**
   * Stops the catalog and EPG subscriptions, opens any deep-link item without autoplay, then
   * clears the preview.
   */
  override fun onPause() {
    disposeCatalog()
    clearEpgSubscriptions()
    openItem(
      getDeepLinkItem(),
      false
    )
    stopPreview()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()

    // Rebinds the item that was focused before pausing, since onPause cleared the preview.
    refreshPreview()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    // createPresenterSelector dereferences the presenters, so they are built before the base
    // class's onViewCreated runs.
    initPresenters()
    super.onViewCreated(view, savedInstanceState)
    attachGridListener()
    setupGuidelines()
    alignSmallTiles()
    attachPreviewView(view)
    observeGridLayout()
  }

  override fun getHostActivity(): FragmentActivity {
    return requireActivity()
  }

  /**
   * Nulls a subset of the presenter fields without detaching listeners; viewConfigListener and
   * presenterChain are dropped only here.
   */
  protected fun clearPresenterReferences() {
    tabPresenter = null
    presenterChain = null
    itemPager = null
    gridWithTabsPresenter = null
    billboardPresenter = null
    moreItemPresenter = null
    cardPresenter = null
    itemPresenter3 = null
    circlePresenter = null
    viewConfigListener = null
  }

  protected fun detachPresenterListeners() {
    tabPresenter?.listener = null
    tabPresenter = null

    itemPager?.listener = null
    itemPager = null

    gridWithTabsPresenter?.setDataListener(null)
    gridWithTabsPresenter = null

    billboardPresenter?.listener = null
    billboardPresenter = null

    moreItemPresenter?.listener = null
    moreItemPresenter = null

    cardPresenter?.listener = null
    cardPresenter = null

    sortingHeaderPresenter?.setListener(null)
    sortingHeaderPresenter = null

    gridWithoutTabsPresenter?.listener = null
    gridWithoutTabsPresenter = null

    itemPresenter3?.listener = null
    itemPresenter3 = null

    circlePresenter?.clickListener = null
    circlePresenter = null

    bannerPresenter?.setListener(null)
    bannerPresenter = null

    oneLinePresenter?.deeplinkHandler = null
    oneLinePresenter = null

    smallOneLinePresenter?.deeplinkHandler = null
    smallOneLinePresenter = null

    catalogItemPresenter?.listener = null
    catalogItemPresenter = null
  }

  /**
   * Unsubscribe from fetching epgItems for the selected tab.
   */
  private fun clearEpgSubscriptions() {
    epgTabDisposable.clear()
  }

  private fun attachGridListener() {
    (getGridView() as? CatalogGridView)?.listener = this
  }

  private fun disposeCatalog() {
    catalogDisposable?.dispose()
  }

  /**
   * Measures the grid once. On the first layout change the listener removes itself, stores the
   * measured height in the layout config (0 if the grid is gone), then calls onGridMeasured.
   */
  private fun observeGridLayout() {
    getGridView()
      ?.addOnLayoutChangeListener(
        object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            getGridView()?.removeOnLayoutChangeListener(this)
            getLayoutConfig().gridHeight = getGridView()?.measuredHeight ?: 0
            onGridMeasured()
          }
        }
      )
  }

  private fun disposeTabs() {
    tabsDisposable?.dispose()
  }

  private fun alignSmallTiles() {
    // Only for SMALL tiles: the item and window alignment offsets are zeroed and the window
    // alignment is set.
    if (getLayoutConfig().tileSize == TileSize.SMALL) {
      getGridView()?.run {
        itemAlignmentOffset = 0
        itemAlignmentOffsetPercent = 0f
        windowAlignmentOffset = 0
        windowAlignmentOffsetPercent = 0f
        windowAlignment = 1
      }
    }
  }

  /**
   * tabListener and the sorting dialog pass catalogId, sectionId, widgetId, position and
   * aspectRatio into the first five parameters. The default only shows the unsupported-feature
   * notice.
   */
  protected open fun fetchTabItems(
    tabIndex: Int,
    groupIndex: Int,
    bannersRowLength: Int?,
    itemsRowLength: Int,
    categoryCode: String?,
    sorting: AbstractSortingType,
    hasSortingName: Boolean,
    tilesLayout: TilesLayout,
    titleDecoration: TitleDecoration
  ) {
    UnsupportedFeatureNotice.show(requireContext())
  }

  /**
   * A guideline missing from the layout is skipped; the preview bottom uses the capped sum from
   * getPreviewBottomGuidelinePercent.
   */
  protected open fun setupGuidelines() {
    view?.findViewById<Guideline>(R.id.previewBottomGuideline)
      ?.setGuidelinePercent(getPreviewBottomGuidelinePercent())

    view?.findViewById<Guideline>(R.id.topBannerGuideline)
      ?.setGuidelinePercent(getLayoutConfig().topBannerGuidelinePercent)
  }

  override fun createItemDecoration(): RecyclerView.ItemDecoration {
    // Column count and spacing come from the base grid, and the same spacing is used in both
    // directions.
    return GridItemDecoration(columnCount, itemSpacing, itemSpacing, false)
  }

  /**
   * The default only shows the unsupported-feature notice; fetchEpgs and itemListener call it with
   * a resolved schedule.
   */
  protected open fun onEpgsLoaded(
    stream: Single<ScheduleModel<DEEPLINK>>,
    tabIndex: Int,
    widgetInternalId: Int?,
    tabPosition: Int,
    day: ZonedDateTime
  ) {
    UnsupportedFeatureNotice.show(requireContext())
  }

  /**
   * Does nothing if the view or its error view is missing. The error fragment is shown through
   * this fragment's child fragment manager.
   */
  protected fun showError(error: Throwable) {
    view
      ?.findViewById<ErrorView>(R.id.catalogErrorView)
      ?.let {
        it.showErrorFragment(
          this@CatalogFragment.requireActivity(),
          this@CatalogFragment.childFragmentManager,
          error
        )
      }
  }

  override fun createGridPadding(): BaseGridFragment.GridPadding {
    // The same top-and-bottom overscan dimension fills the second and fourth values.
    return BaseGridFragment.GridPadding(
      resources.getDimensionPixelSize(R.dimen.grid_padding),
      resources.getDimensionPixelSize(R.dimen.grid_overscan_top_bottom),
      resources.getDimensionPixelSize(R.dimen.grid_overscan_start_end),
      resources.getDimensionPixelSize(R.dimen.grid_overscan_top_bottom)
    )
  }

  override fun createPresenterSelector(): PresenterSelector {
    return createSectionPresenterSelector()
  }

  /**
   * Finds the EPG section and asks its listener to refresh. With no listener nothing happens, and
   * with no section the failure is only logged at debug level. The previous reload is disposed
   * first, so the latest call wins.
   */
  protected fun reloadSection(
    sectionId: Int
  ) {
    disposeTabs()

    tabsDisposable = findSectionItem<EpgPage<DEEPLINK>>(sectionId)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { epgSection ->
          epgSection.listener
            ?.onRefreshRequested()
        },
        {
          Timber.d(it)
        }
      )
  }

  companion object
}

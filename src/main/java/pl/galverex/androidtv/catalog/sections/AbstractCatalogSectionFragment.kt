/*
 * Builds a catalog screen's sections from content blocks and keeps grid and schedule sections
 * updated as the view model delivers data. onCreate creates the view model from the tile size.
 * onViewCreated subscribes to its LiveData streams. Each stream goes to a handler that looks up
 * the target section with findSectionItem, prepares the item list on an io thread and applies it
 * on the main thread. One in-flight block list build is held in listDisposable, and per-section
 * work is held in sectionDisposables. onDestroyView cancels both before the view goes away.
 */
package pl.galverex.androidtv.catalog.sections

import android.os.Bundle
import android.view.View
import androidx.leanback.widget.DiffCallback
import androidx.lifecycle.Observer
import app.content.BannersBlock
import app.content.BillboardBlock
import app.content.Block
import blocks.ChannelListBlock
import blocks.ChannelsBlock
import app.content.EpgBlock
import blocks.GridBlock
import app.content.ListBlock
import app.content.CarouselSection
import app.content.ListSection
import app.content.Section
import app.content.TileSection
import app.content.TilesBlock
import blocks.PromoBlock
import blocks.SeasonBlock
import blocks.SeriesBlock
import blocks.TextBlock
import blocks.VodBlock
import blocks.VodListBlock
import com.ixdador.tracking.provider.default_.DefaultDeviceInfo
import epg.ChannelEpg
import epgstream.SectionCommand
import errors.EmptyState
import gridconfig.GridConfig
import app.catalog.verticalgrid.VerticalGridFragment.GridInsets
import app.ui.grid.CatalogGridSectionUiModel
import app.ui.grid.SortableGridSectionUiModel
import scheduler.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import logging.Logger
import app.catalog.CatalogItemUiModel
import app.catalog.SectionHeaderUiModel
import app.catalog.CatalogItemType
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.VerticalGridView
import pl.galverex.androidtv.catalog.PresenterChain
import pl.galverex.androidtv.catalog.SelectionListener
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import section.CatalogSection
import app.catalog.ItemSource
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import org.threeten.bp.ZonedDateTime
import app.playback.VodPage
import pl.galverex.androidtv.catalog.CatalogFragment
import pl.galverex.androidtv.catalog.R
import placeholder.LoadingItem
import layout.CatalogLayoutConfig
import layout.TileSize
import schedule.ScheduleModel
import section.SectionViewType
import catalog.util.AbstractSortingType
import grid.BaseGridFragment
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * A subclass must override createSectionViewModel or createPresenter, because the default chain
 * throws in onCreate.
 */
abstract class AbstractCatalogSectionFragment<DEEPLINK> : CatalogFragment<DEEPLINK>() {

    /**
     * Stays null until onCreate runs. Every observer registration and fetch reaches it through a
     * safe call, so none of them does anything before that.
     */
    private var presenter: SectionViewModel<DEEPLINK>? = null
    /**
     * Holds only the latest block-to-section mapping. Each loadItemSections call replaces it, and
     * cancelListLoading disposes it.
     */
    private var listDisposable: Disposable? = null
    /**
     * Holds grid paging, progress and error jobs. clear() disposes them but keeps the composite
     * usable for later additions.
     */
    private var sectionDisposables = CompositeDisposable()

    /**
     * Overwritten on every mapAndSetCatalogSectionList call, including calls with an empty list.
     */
    private var currentItems: List<Block> = emptyList()

    /**
     * By default this falls through to createPresenter, which throws unless a screen overrides one
     * of the two.
     */
    open fun createSectionViewModel(sectionType: SectionViewType): SectionViewModel<DEEPLINK> = createPresenter(sectionType)

    /**
     * The screen's view model under its other name; a screen overrides this or
     * createSectionViewModel.
     */
    protected open fun createPresenter(sectionType: SectionViewType): SectionViewModel<DEEPLINK> =
        throw Exception("Not implemented")

    /**
     * The section sizing the screen's rows are built for; a screen may keep its own.
     */
    protected open val sectionHolder: CatalogSection
        get() = catalogSection

    /**
     * The top-banner and preview-bottom guideline percents, which getGuidelinePercents gives.
     */
    protected open val defaultSize: Pair<Float, Float>
        get() = super.getGuidelinePercents()

    /**
     * Returns the base percents unless a screen overrides defaultSize.
     */
    override fun getGuidelinePercents(): Pair<Float, Float> = defaultSize

    /** The grid holding the sections; null while no view exists. */
    protected val contentView: VerticalGridView?
        get() = getGridView()

    /** The layout the tiles of a mapped block are sized for. */
    protected val tileStyle: CatalogLayoutConfig
        get() = getLayoutConfig()

    /** The listener a mapped block's tiles report their selection to. */
    protected val sectionListener: SelectionListener<DEEPLINK>?
        get() = itemFocusListener

    /**
     * Read fresh from rowItemSelector on each access, so it is never cached here.
     */
    protected val rowPresenterSelector: PresenterSelector
        get() = rowItemSelector()

    /** The tiles' presenters: those the screen registered (addPresenter), the catalog's card for the rest. */
    protected val presenterSelector: PresenterSelector
        get() = getTilePresenter()

    /**
     * The JvmName annotation gives the JVM method a different name, so its signature differs from
     * the getter named getPresenterChain.
     */
    @JvmName("currentPresenterChain")
    protected fun getPresenterChain(): PresenterChain? = presenterChain

    /**
     * Delegates to clearRows.
     */
    protected fun clearSections() = clearRows()

    /** Shows blocks as sections, as mapAndSetCatalogSectionList does. */
    fun setItems(list: List<Block>, notifyEmpty: Boolean) = mapAndSetCatalogSectionList(list, notifyEmpty)

    /** Shows already built sections in place of the current ones (and of a block list still being built). */
    fun setItems(list: List<Any>) {
        // Disposes a pending block mapping first, so its later result cannot replace the sections
        // shown here.
        cancelListLoading()
        // Passes null as the second argument, the same way the mapping result is applied in
        // loadItemSections.
        setItems(list, null)
    }

    /**
     * Runs once the view and the base observers are set up.
     */
    protected open fun initViews() {}

    /**
     * Registers the screen's card presenters; runs after the base presenters exist.
     */
    protected open fun bindTileBasedCardViews() {}

    /**
     * The base presenters are set up first, so the screen's own card presenters are registered
     * after them.
     */
    override fun initPresenters() {
        super.initPresenters()
        bindTileBasedCardViews()
    }

    /**
     * Opens the previewed item; playPreview passes its arguments here in the same order.
     */
    protected open fun onPreviewRequested(
        position: Int,
        type: CatalogItemType,
        destination: DEEPLINK?,
        isLive: Boolean,
        params: VideoPreviewParams?,
        itemSource: ItemSource?,
        isFree: Boolean,
        label: String?
    ) {
    }

    /**
     * Forwards each argument by position, so isPlayable arrives as isLive, hasFocus as isFree and
     * previewSource as label.
     */
    override fun playPreview(
        id: Int,
        type: CatalogItemType,
        deepLink: DEEPLINK?,
        isPlayable: Boolean,
        previewParams: VideoPreviewParams?,
        itemSource: ItemSource?,
        hasFocus: Boolean,
        previewSource: String?
    ) = onPreviewRequested(id, type, deepLink, isPlayable, previewParams, itemSource, hasFocus, previewSource)

    /**
     * Called only for blocks that shouldSkipItem accepts. Its default throws, so a screen
     * overriding shouldSkipItem must override this too.
     */
    protected open fun acceptItemsResult(
        id: Int,
        item: Block,
        isLast: Boolean
    ): ItemSource = throw Exception("Not implemented")

    /**
     * Checked before any type branch in loadItemSections, so a skipped block of any type goes to
     * acceptItemsResult.
     */
    protected open fun shouldSkipItem(item: Block): Boolean = false

    /**
     * Stops every pending section job without cancelling the block list mapping.
     */
    fun disposeSubscriptions() {
        sectionDisposables.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tile size name must match a SectionViewType constant by name. For example, tile size
        // SMALL needs a SectionViewType named SMALL, otherwise valueOf throws and onCreate fails.
        presenter = createSectionViewModel(SectionViewType.valueOf(getLayoutConfig().tileSize.name))
    }

    /**
     * Applies a first page to a grid section. It replaces the adapter contents with the page
     * without a diff, hides the section progress and then reports completion.
     */
    private fun setItemsOnGrid(vodPaginationData: VodPage<DEEPLINK>) {
        // The progress hide is scheduled when the section is found, before the items are mapped.
        findSectionItem<CatalogGridSectionUiModel>(vodPaginationData.sectionId)
            .doOnSuccess { finishSectionLoading(vodPaginationData.sectionId) }
            .map { section ->
                Triple(
                    section,
                    vodPaginationData.vods.withAspectRatio(
                        vodPaginationData.sectionId,
                        section.numColumns,
                        section.sectionParameters.rowCount
                    ),
                    vodPaginationData
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (section, items, pageData) ->
                    applySectionItems(section, items, pageData, null)
                    // Runs after the items, position and axes are applied, so the listener sees
                    // the new state.
                    section.listener?.onComplete()
                },
                { Logger.e(it) }
            ).addTo(sectionDisposables)
    }

    /**
     * Appends a new page to a grid section. It keeps the loaded items minus LoadingItem
     * placeholders and applies the result with a diff, so rows already shown are not rebound.
     */
    private fun pageItemsOnGridWithTabs(vodPaginationData: VodPage<DEEPLINK>) {
        findSectionItem<CatalogGridSectionUiModel>(vodPaginationData.sectionId)
            .subscribeOn(Schedulers.io())
            .map { section ->
                // Keep the loaded items without loading placeholders and append the new page
                val items = section.gridAdapter.unmodifiableList<Any>()
                    .filterNot { it is LoadingItem }
                    .map { it as CatalogItemUiModel<DEEPLINK> }
                    .toMutableList()
                // Example: an adapter with 8 items and 2 placeholders, plus a page of 4, gives 12
                // items. Any entry that is not a LoadingItem must be a CatalogItemUiModel, or the
                // cast throws and the error is only logged.
                items.addAll(
                    vodPaginationData.vods.withAspectRatio(
                        vodPaginationData.sectionId,
                        section.numColumns,
                        section.sectionParameters.rowCount
                    )
                )
                // Carries the section and the page along so that the main-thread step can set the
                // position from vod.offset.
                Triple(section, items, vodPaginationData)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (section, items, pageData) ->
                    applySectionItems(section, items, pageData, createDiffCallback())
                },
                { Logger.e(it) }
            ).addTo(sectionDisposables)
    }

    /**
     * Hides the section's progress through showSectionProgress, which itself schedules another
     * lookup.
     */
    private fun finishSectionLoading(sectionNumber: Int) {
        showSectionProgress(sectionNumber, false)
    }

    /**
     * Handles a failed category load. The subscriber empties the grid and turns loading off,
     * ignoring the item list built in map.
     */
    private fun showNewGridDataError(sectionNumber: Int, throwable: Throwable?) {
        findSectionItem<SortableGridSectionUiModel>(sectionNumber)
            .doOnSuccess { finishSectionLoading(sectionNumber) }
            .subscribeOn(Schedulers.io())
            .map { section ->
                val items = section.gridAdapter.unmodifiableList<Any>()
                    .filterNot { it is LoadingItem }
                    .map { it as CatalogItemUiModel<*> }
                    .toMutableList()
                Triple(section, items, throwable)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (section, _, error) ->
                    section.gridAdapter.clear()
                    // Turned off in the same step as the clear, so the section never shows a
                    // spinner over an empty grid.
                    section.loadingState.set(false)
                    // A state without a cause only resets the grid, with no error callback.
                    if (error != null) {
                        section.listener?.onError(error)
                    }
                },
                { Logger.e(it) })
            .addTo(sectionDisposables)
    }

    /**
     * Reaches only sections of type SortableGridSectionUiModel. onStart is called both when
     * showing and when hiding, before loadingState takes the new value.
     */
    fun showSectionProgress(sectionNumber: Int, showOrHideProgress: Boolean) {
        findSectionItem<SortableGridSectionUiModel>(sectionNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Fires on both paths, so listeners get onStart even when progress is being
                    // hidden.
                    it.listener?.onStart()
                    it.loadingState.set(showOrHideProgress)
                },
                { Logger.e(it) })
            .addTo(sectionDisposables)
    }

    /**
     * Handles a failed page request. It removes the placeholder entries appended by
     * fetchGridItems, keeps the loaded items with a diff and clears loading on sortable sections.
     * The error itself is not passed to any listener.
     */
    private fun showPaginationError(sectionNumber: Int, throwable: Throwable?) {
        findSectionItem<CatalogGridSectionUiModel>(sectionNumber)
            .subscribeOn(Schedulers.io())
            .map { section ->
                section to section.gridAdapter.unmodifiableList<Any>()
                    .filterNot { it is LoadingItem }
                    .map { it as CatalogItemUiModel<*> }
                    .toMutableList()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (section, items) ->
                    section.gridAdapter.setItems(items, createDiffCallback())
                    (section as? SortableGridSectionUiModel)?.loadingState?.set(false)
                },
                { Logger.e(it) })
            .addTo(sectionDisposables)
    }

    /**
     * The observers are attached before initViews, so a screen's setup code may already trigger
     * data that flows to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePresenterData()
        initViews()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so delivery stops when the view is destroyed.
     * A new view attaches the observers again.
     */
    fun observePresenterData() {
        presenter?.sectionsLiveData?.observe(viewLifecycleOwner, Observer {
            // Uses the default notifyEmpty of true, so an empty list from the view model ends in
            // EmptyState.
            mapAndSetCatalogSectionList(it)
        })
        presenter?.epgsLiveData?.observe(viewLifecycleOwner, Observer {
            setItemsOnGrid(it)
        })
        presenter?.epgsForNewCategoryLiveData?.observe(viewLifecycleOwner, Observer {
            pageItemsOnGridWithTabs(it)
        })
        presenter?.errorsLiveData?.observe(viewLifecycleOwner, Observer {
            // Loading is hidden before the error is shown, and this includes the EmptyState posted
            // for empty lists.
            hideLoading()
            showError(it)
        })
        presenter?.categoryStateLiveData?.observe(viewLifecycleOwner, Observer {
            // The state's code is used as the section id.
            showNewGridDataError(it.code, it.cause)
        })
        presenter?.paginationStateLiveData?.observe(viewLifecycleOwner, Observer {
            showPaginationError(it.code, it.cause)
        })
    }

    /**
     * Entry point for a whole block list. An empty list clears the screen, and a non-empty one is
     * mapped in the background.
     */
    fun mapAndSetCatalogSectionList(list: List<Block>, notifyEmpty: Boolean = true) {
        this.currentItems = list
        // Cancels any older mapping, so a slow earlier list cannot arrive after this one and
        // replace it.
        cancelListLoading()
        if (list.isEmpty()) {
            // With no adapter, only the empty view is shown.
            clearPresenters()
            if (notifyEmpty) {
                // setValue must run on the main thread, and it routes the empty state through the
                // errorsLiveData observer to showError.
                presenter?.errorsLiveData?.setValue(EmptyState())
            }
        } else {
            loadItemSections(list)
        }
    }

    /**
     * Maps each block to a section model on an io thread, collects them in list order and applies
     * them on the main thread. Any failure logs, hides loading and shows no sections.
     */
    fun loadItemSections(list: List<Block>) {
        // map handles items one at a time in source order, so positions run 0 to n-1 as in the
        // list.
        val index = AtomicInteger(0)
        Observable.fromIterable(list)
            .subscribeOn(Schedulers.io())
            .map { item ->
                val position = index.getAndIncrement()
                // Based on indexOf, which finds the first equal element. For [A, B, A] with equal
                // A blocks, both A blocks get index 0, so no block is marked last.
                val isLast = isLastItem(list, item)
                // Branches are tested top down and the first match wins. Section is checked only
                // after TileSection, CarouselSection and ListSection.
                when {
                    // A skipped block still takes a position, so later positions do not shift.
                    shouldSkipItem(item) -> acceptItemsResult(position, item, isLast)
                    item is BannersBlock<*> -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getBannerPresenter(), getItemMapper()
                    )
                    item is PromoBlock -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getPromoPresenter(), getItemMapper()
                    )
                    // Only list blocks receive 0 and the grid padding from getGridPadding.
                    item is ListBlock<*> -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getTilePresenter(), getItemMapper(), 0, getGridPadding()
                    )
                    // Grid blocks get both tile presenters, together with the overridable config,
                    // insets and spacing.
                    item is GridBlock -> item.toSectionUiModel(
                        getLayoutConfig(),
                        position,
                        isLast,
                        getTilePresenter(),
                        getWideTilePresenter(),
                        getItemMapper(),
                        gridConfig = createGridConfig(),
                        gridInsets = createGridInsets(),
                        itemSpacing = getGridItemSpacing()
                    )
                    item is ChannelsBlock -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getChannelPresenter(), getItemMapper()
                    )
                    item is ChannelListBlock -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getChannelPresenter(), getItemMapper()
                    )
                    item is EpgBlock<*> -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getEpgPresenter(), getItemMapper()
                    )
                    item is SeriesBlock -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getSeriesPresenter(), getItemMapper()
                    )
                    item is SeasonBlock -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getSeriesPresenter(), getItemMapper()
                    )
                    item is VodBlock -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getVodPresenter(), getItemMapper()
                    )
                    item is VodListBlock -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getVodPresenter(), getItemMapper()
                    )
                    item is BillboardBlock<*> -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getBillboardPresenter(), getItemMapper()
                    )
                    // Text blocks are mapped without the layout config.
                    item is TextBlock -> item.toSectionUiModel(
                        position, isLast, getTextPresenter(), getItemMapper()
                    )
                    item is TileSection<*> -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getGridTilePresenter(), getItemMapper()
                    )
                    item is CarouselSection<*> -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getCarouselTilePresenter(), getItemMapper()
                    )
                    item is ListSection<*> -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getSliderTilePresenter(), getItemMapper()
                    )
                    item is Section<*> -> item.toSectionUiModel(
                        getLayoutConfig(), position, isLast, getTilePresenter(), createTabsPresenterSelector(), getItemMapper()
                    )
                    // Tile blocks get only their position and the last-item flag.
                    item is TilesBlock -> item.toSectionUiModel(position, isLast)
                    else -> throw IllegalArgumentException("There is no mapping for the class ${item.javaClass}")
                }
            }
            .toList()
            .map { sections ->
                val sectionList = sections.toMutableList()
                // The small layout ends with an extra header model
                if (getLayoutConfig().tileSize == TileSize.SMALL) {
                    // The trailing header takes the next index. With 5 sections it is created with
                    // 5, and the list becomes 6 long.
                    sectionList.add(SectionHeaderUiModel(sectionList.size, true, titleDecoration = TitleDecoration.NONE))
                }
                sectionList
            }
            .map { sectionList -> sectionList to sectionList.lastOrNull()?.source }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (sectionList, lastItem) ->
                    Logger.d(sectionList.toString())
                    // Replaces the shown rows with the full mapped list in one call.
                    setItems(sectionList, null)
                    // Receives the source of the final model. In the SMALL layout that is the
                    // appended header's source, not the last block's.
                    clickItem(lastItem)
                },
                {
                    // Includes the IllegalArgumentException for a block type with no mapping, so
                    // one unknown block stops the whole list.
                    Logger.e(it)
                    hideLoading()
                }
            )
            .let { listDisposable = it }
    }

    override fun onDestroyView() {
        // Work is cancelled before the observers are removed and before super, so no result
        // reaches a destroyed view.
        cancelListLoading()
        disposeSubscriptions()
        presenter?.epgsLiveData?.removeObservers(viewLifecycleOwner)
        presenter?.epgsForNewCategoryLiveData?.removeObservers(viewLifecycleOwner)
        presenter?.sectionsLiveData?.removeObservers(viewLifecycleOwner)
        presenter?.errorsLiveData?.removeObservers(viewLifecycleOwner)
        presenter?.paginationStateLiveData?.removeObservers(viewLifecycleOwner)
        presenter?.categoryStateLiveData?.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * True only for small tiles on a device that DefaultDeviceInfo does not report as a TV.
     */
    fun isCompactLayout(): Boolean {
        return getLayoutConfig().tileSize == TileSize.SMALL && !DefaultDeviceInfo(requireContext()).isTv
    }

    /**
     * Rx disposal is idempotent, so repeated calls are harmless.
     */
    fun cancelListLoading() {
        listDisposable?.dispose()
    }

    /**
     * Empties the section adapter and shows the empty view. The adapter is skipped if it does not
     * exist yet.
     */
    fun clearPresenters() {
        adapter?.clear()
        showEmptyView()
    }

    override fun fetchTabItems(
        numColumn: Int,
        sectionId: Int,
        categoryId: Int?,
        mainCategoryId: Int,
        aspectRatio: String?,
        sorting: AbstractSortingType,
        showTileTitle: Boolean,
        tilesLayout: TilesLayout,
        titleDecoration: TitleDecoration
    ) {
        // Shows the section's progress before the request.
        loadSectionWithProgress(sectionId)
        // Requests NEW_CATEGORY with 0 as the third argument, where fetchGridItems passes the
        // current size.
        presenter?.fetchDataForTab(
            SectionViewModel.LoadMode.NEW_CATEGORY,
            numColumn,
            0,
            sectionId,
            categoryId,
            mainCategoryId,
            aspectRatio,
            sorting,
            showTileTitle,
            tilesLayout,
            titleDecoration
        )
    }

    override fun onEpgsLoaded(
        stream: Single<ScheduleModel<DEEPLINK>>,
        row: Int,
        category: Int?,
        genre: Int,
        day: ZonedDateTime
    ) {
        // Restarts only when category, genre or day differ from the running request. The previous
        // subscription is disposed before the new one starts.
        if (!isSameStream(category, genre, day)) {
            currentSectionCommand?.disposable?.dispose()
            showEpgs(stream, row, category, genre, day)
        }
    }

    /**
     * Runs the refresh callback on the main thread, fetches schedule rows on io and applies them
     * on the main thread. The subscription is stored as the current section command.
     */
    override fun showEpgs(
        stream: Single<ScheduleModel<DEEPLINK>>,
        row: Int,
        category: Int?,
        genre: Int,
        day: ZonedDateTime
    ) {
        stream.observeOn(AndroidSchedulers.mainThread())
            .map {
                // Run on the main thread before the fetch, so the section can show its refreshing
                // state.
                it.page.listener?.onRefreshRequested()
                it
            }
            .observeOn(Schedulers.io())
            .flatMap { model ->
                loadEpgRowsOrDefault(model.widgetId, model.position, model.day)
                    .map { Triple(model.page, it, model.widgetId) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (section, epg, categoryId) ->
                    val (rows, selectedDay) = epg
                    // rows and selectedDay come from the pair returned by loadEpgRowsOrDefault.
                    Logger.d(rows.toString())
                    // The page may be null. In that case the result is only logged.
                    section?.selectedDate = selectedDay
                    // The model's widgetId is stored as the selected tab.
                    section?.selectedTab = categoryId
                    section?.listener?.onChannelsChanged(rows, selectedDay)
                },
                {
                    Logger.e(it)
                    // A cancelled fetch is dropped silently. Any other error reloads the row that
                    // was passed in.
                    if (it !is CancellationException) {
                        reloadSection(row)
                    }
                }
            )
            .apply {
                // Runs after subscribe returns, so the command holds this subscription's
                // disposable. Calling showEpgs directly does not dispose an earlier one.
                currentSectionCommand = SectionCommand(category, genre, day, this)
            }
    }

    /**
     * Any focused item is reported to onCatalogItemSelected. The base focus handling runs only in
     * the SMALL layout, for focus gains and losses alike.
     */
    override fun onItemFocused(
        focused: Boolean,
        catalogItemUiModel: CatalogItemUiModel<*>,
        isDetailMode: Boolean
    ) {
        if (focused) {
            onCatalogItemSelected(catalogItemUiModel)
        }
        if (getLayoutConfig().tileSize == TileSize.SMALL) {
            super.onItemFocused(focused, catalogItemUiModel, isDetailMode)
        }
    }

    /**
     * A null diffCallback replaces the adapter contents without diffing.
     */
    private fun applySectionItems(
        section: CatalogGridSectionUiModel,
        sections: List<CatalogItemUiModel<DEEPLINK>>,
        vod: VodPage<DEEPLINK>,
        diffCallback: DiffCallback<Any>?
    ) {
        section.gridAdapter.setItems(sections, diffCallback)
        // Example: with offset 20, 24 total items and a 4-item page, updateAxes gets 20, 24 and 4.
        section.position = vod.offset
        section.updateAxes(section.position, sections.size, vod.vods.size)
        // Only sortable grid sections have an error to reset and get an onStart call.
        val pagedSection = section as? SortableGridSectionUiModel
        if (pagedSection != null) {
            pagedSection.error = null
            section.listener?.onStart()
        }
    }

    /**
     * Shows progress for sortable grid sections only.
     */
    fun loadSectionWithProgress(sectionNumber: Int) {
        showSectionProgress(sectionNumber, true)
    }

    /**
     * Appends the entries from getItemsForColumn for the column count, then requests the next
     * page. The page-append and page-error handlers later drop the LoadingItem entries.
     */
    override fun fetchGridItems(
        numColumn: Int,
        size: Int,
        sectionId: Int,
        categoryId: Int?,
        mainCategoryId: Int,
        aspectRatio: String,
        sortingEnum: AbstractSortingType,
        showTileTitle: Boolean,
        tilesLayout: TilesLayout,
        titleDecoration: TitleDecoration
    ) {
        findSectionItem<CatalogGridSectionUiModel>(sectionId)
            .subscribeOn(Schedulers.io())
            .map {
                it to it.gridAdapter.unmodifiableList<Any>()
                    .toMutableList()
                    .apply { addAll(getItemsForColumn(numColumn)) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (section, items) ->
                    section.gridAdapter.setItems(items, createDiffCallback())
                    // Sent inside the subscriber, so the request goes out only after the adapter
                    // holds the appended entries.
                    presenter?.fetchDataForTab(
                        SectionViewModel.LoadMode.PAGGINATION,
                        numColumn,
                        size,
                        sectionId,
                        categoryId,
                        mainCategoryId,
                        aspectRatio,
                        sortingEnum,
                        showTileTitle,
                        tilesLayout,
                        titleDecoration
                    )
                },
                { Logger.e(it) }
            )
            .addTo(sectionDisposables)
    }

    private fun isLastItem(list: List<Block>, item: Block): Boolean {
        return (list.indexOf(item) == list.size - 1)
    }

    /**
     * Always 0, and not open, so subclasses cannot change it.
     */
    fun getNumRows(): Int {
        return 0
    }

    /**
     * Always zero padding on every side.
     */
    fun getContentPadding(): BaseGridFragment.GridPadding {
        return BaseGridFragment.GridPadding(0, 0, 0, 0)
    }

    /**
     * Subclasses override this to change the config given to grid block mapping.
     */
    protected open fun createGridConfig(): GridConfig {
        return GridConfig(false, true, true)
    }

    /**
     * null passes no insets to grid block mapping.
     */
    protected open fun createGridInsets(): GridInsets? {
        return null
    }

    /**
     * Padding used only for list blocks, read from the grid_1 dimension in pixels.
     */
    protected open fun getGridPadding(): Int {
        return resources.getDimensionPixelSize(R.dimen.grid_1)
    }

    /**
     * Spacing used only for grid blocks, from the same grid_1 dimension.
     */
    protected open fun getGridItemSpacing(): Int {
        return resources.getDimensionPixelSize(R.dimen.grid_1)
    }

    private fun loadEpgRowsOrDefault(
        categoryId: Int?,
        genre: Int,
        day: ZonedDateTime
    ): Single<Pair<List<ChannelEpg<DEEPLINK>>, ZonedDateTime>> {
        // Without a view model the result is an empty channel list dated now, so the subscriber
        // still runs.
        return presenter?.fetchEpgsForTab(categoryId, genre, day)
            ?.subscribeOn(Schedulers.io())
            ?: Single.just(emptyList<ChannelEpg<DEEPLINK>>() to ZonedDateTime.now())
    }
}

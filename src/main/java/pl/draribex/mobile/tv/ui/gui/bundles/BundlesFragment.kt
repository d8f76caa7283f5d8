/*
 * Shows a catalog screen of bundles: the first row is a grid of bundle tiles, and the rows below
 * it list the contents of a bundle, grouped by item type. Once the view exists, the fragment
 * observes BundlesViewModel, builds the PreviewNavigator and asks the view model for bundles using
 * the list ids from its parcelable argument. Each bundle emission cancels pending work, maps on
 * the io scheduler and sets the adapter rows on the main thread. Focus moves rebuild the lower
 * rows after a delay but keep the grid. Both Rx subscriptions sit in fields, so a newer request or
 * onDestroyView can dispose them, and every failure ends in the empty state.
 */
package pl.draribex.mobile.tv.ui.gui.bundles

import android.os.Bundle
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import background.hasCustomBackground
import app.home.BundleSection
import model.catalog.ProductItem as BundleUiModel
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.catalog.ItemSource
import app.catalog.PagedSectionItem
import app.catalog.TitleDecoration
import app.model.Destination as Deeplink
import errors.NoBundlesException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.Logger as DataLogger
import mapper.CatalogItemMapper
import app.catalog.itemtype.ItemPresentation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.gui.sections.toCatalogItems
import pl.draribex.mobile.tv.utils.hasItems
import pl.galverex.androidtv.catalog.CatalogFragment
import pl.galverex.androidtv.catalog.ItemStateListener
import pl.galverex.androidtv.catalog.SelectionListener
import pl.galverex.androidtv.catalog.sections.toCatalogItemUiModel
import sections.mapToTileRows
import pl.galverex.androidtv.catalog.ui.preview.CatalogPreviewView
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import app.preview2.PreviewNavigator
import app.catalog.rows.CatalogRow
import sectionmodel.OneLineWithIndicatorSmallSectionUiModel
import ui.preview.BundlesPreviewView
import java.util.concurrent.TimeUnit

class BundlesFragment : CatalogFragment<Deeplink>() {

    companion object {
        /**
         * Argument key under which onCreate reads the parcelable BundlesListConfig.
         */
        private const val BUNDLES_CONFIG = "BUNDLES_AVAILABLE"
        /**
         * Delay in milliseconds before previewSelected builds rows for a newly focused bundle.
         */
        private const val PREVIEW_TIMEOUT = 350L
    }

    /**
     * Disposed before each new preview request, so only the most recent focus within the delay
     * reaches the screen.
     */
    private var previewDisposable: Disposable? = null
    private var bundlesDisposable: Disposable? = null

    /**
     * Holds the sectionId of the last focused item, not an index. Because it starts at 0, focusing
     * an item whose sectionId is 0 first does not rebuild the rows.
     */
    private var selectedPosition = 0
    /**
     * Set from the grid's selected item after loading and passed to the preview view.
     */
    private var selectedItem2: CatalogItemUiModel<Deeplink>? = null

    private var bundlesConfig: BundlesListConfig? = null

    private var previewController: PreviewNavigator? = null

    /**
     * Turns each raw item into a CatalogItemUiModel tagged with its sectionId and its x and y axis
     * position. It is passed down to the grid builder.
     */
    private val catalogItemMapper = CatalogItemMapper<Deeplink> { item, sectionId, xAxis, yAxis ->
        item.toCatalogItemUiModel(sectionId, xAxis, yAxis)
    }

    private val viewModel: BundlesViewModel by viewModel()
    private val mainViewModel: DeeplinkViewModel by sharedViewModel()

    /**
     * Does nothing; focus handling goes through provideItemStateListener instead.
     */
    override fun provideItemFocusListener(): SelectionListener<Deeplink> = SelectionListener { _, _ -> }

    override fun provideItemStateListener(): ItemStateListener = object : ItemStateListener {
        // Order matters here. The preview is shown first. A new bundle row is then built only on
        // focus gain in a different section, and only after that is the section recorded, so the
        // comparison sees the previous value.
        override fun onItemFocusChanged(hasFocus: Boolean, catalogItemUiModel: CatalogItemUiModel<*>) {
            onCatalogItemSelected(catalogItemUiModel)
            this@BundlesFragment.showPreview(hasFocus, catalogItemUiModel)
            if (hasFocus && selectedPosition != catalogItemUiModel.sectionId) {
                previewSelected(catalogItemUiModel as BundleUiModel)
            }
            selectedPosition = catalogItemUiModel.sectionId
        }

        // An update of an item is handled as a deselection.
        override fun onItemUpdated(catalogItemUiModel: CatalogItemUiModel<*>) = onCatalogItemDeselected(catalogItemUiModel)
    }

    // grid of the first bundle, written as "<rows>x<items per row>"
    private var gridSize = "3x4"

    /**
     * Clears all rows and the preview, then publishes NoBundlesException so the errorSubject
     * observer hides loading and shows the error.
     */
    private fun showEmptyState() {
        clearRows()
        destroyPreview()
        viewModel.errorSubject.value = NoBundlesException()
    }

    override fun playPreview(
        id: Int,
        type: CatalogItemType,
        model: Deeplink?,
        launchExternal: Boolean,
        previewParams: VideoPreviewParams?,
        itemSource: ItemSource?,
        mediaAutoplay: Boolean,
        title: String?
    ) {
        DataLogger.d(model.toString() + " " + id)
        // Does nothing when no navigator exists, that is, before onViewCreated or after
        // onDestroyView.
        previewController?.openItem(
            id, type, model, launchExternal, previewParams, itemSource, mediaAutoplay
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bundlesConfig = arguments?.getParcelable(BUNDLES_CONFIG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes both subscriptions so no Rx callback calls setItems on a destroyed view.
        cancelPendingRequests()
        previewController = null
    }

    private fun createFirstBundle(
        section: BundleSection,
        catalogItemMapper: CatalogItemMapper<Deeplink>
    ): OneLineWithIndicatorSmallSectionUiModel {
        val title = section.title
        val columns = getLayoutConfig().columns
        // With the default "3x4", rows is 3 and maxItems is 4.
        val rows = gridSize.split("x")[0].toInt()
        val maxItems = gridSize.split("x")[1].toInt()
        val rowAdapter = ArrayObjectAdapter(cardSelector())
        val availableItems = toCatalogItems(section.items)
        // The grid string and its parsed parts both go to mapToTileRows, which fills the adapter
        // through the given mapper.
        rowAdapter.setItems(availableItems.mapToTileRows(gridSize, rows, maxItems, catalogItemMapper), null)
        return OneLineWithIndicatorSmallSectionUiModel(
            0, false, title, columns, rows, maxItems,
            rowAdapter, null, TitleDecoration.NONE
        )
    }

    /**
     * Supplies the bundle-specific preview view that the base fragment shows.
     */
    override fun createPreviewView(): CatalogPreviewView = BundlesPreviewView(requireContext(), null, 0)

    /**
     * Returns a fresh mutable list holding only the adapter's first entry, the bundle grid, or an
     * empty list when there is no adapter. Callers can append to it without changing the adapter.
     */
    private val firstRow: MutableList<PagedSectionItem>
        get() {
            val result = arrayListOf<PagedSectionItem>()
            adapter
                ?.unmodifiableList<PagedSectionItem>()
                ?.toMutableList()
                ?.get(0)
                ?.let { result.add(it) }
            return result
        }

    fun cancelPendingRequests() {
        previewDisposable?.dispose()
        bundlesDisposable?.dispose()
    }

    val hasCustomBackground: Boolean
        get() = hasCustomBackground(this)

    /**
     * Observers are registered before fetchBundles, so the first emission is handled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        createVideoPreview()
        viewModel.fetchBundles(bundlesConfig?.listIds)
    }

    /**
     * Both observers are bound to viewLifecycleOwner and stop when the view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.bundles.observe(viewLifecycleOwner) {
            showBundles(it, catalogItemMapper)
        }
        viewModel.errorSubject.observe(viewLifecycleOwner) {
            hideLoading()
            showError(it)
        }
    }

    private fun createVideoPreview() {
        // The navigator gets destroyPreview to close the preview and a callback that opens
        // DetailsFragment through the activity-shared DeeplinkViewModel.
        previewController = PreviewNavigator(
            requireContext(), ::destroyPreview, handleOpenDetails = { id, previewParams, isAutoPlay, title ->
                mainViewModel.openFragment(
                    DetailsFragment.newInstance(id, previewParams, isAutoPlay, title)
                )
            }
        )
    }

    private fun showBundles(section: BundleSection, catalogItemMapper: CatalogItemMapper<Deeplink>) {
        // Any in-flight load or delayed preview from an earlier emission is dropped before the new
        // data is used.
        cancelPendingRequests()
        if (section.items.isNullOrEmpty()) {
            showEmptyState()
        } else {
            loadBundles(section, catalogItemMapper)
        }
    }

    /**
     * Grid building and row grouping run on the io scheduler; only the result handling runs on the
     * main thread.
     */
    private fun loadBundles(section: BundleSection, catalogItemMapper: CatalogItemMapper<Deeplink>) {
        // items are mapped on a background scheduler so the user interface is not blocked
        bundlesDisposable = Observable.just(section)
            .subscribeOn(Schedulers.io())
            .map { createFirstBundle(it, catalogItemMapper) }
            .map(::firstBundleToSection)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (bundle, sections) ->
                    if (sections.isNotEmpty() && sections.first().adapter.hasItems()) {
                        // The grid comes first and the type rows follow.
                        setItems(listOf(bundle) + sections.toList(), null)
                        val selected = bundle.selectedItem
                        if (selected != null) {
                            selectedItem2 = selected
                            getPreviewView()?.updateItem(selectedItem2, false)
                        }
                        // Taken from the first type row; that row's index is the grid bundle's
                        // sectionId.
                        selectedPosition = sections.first().selectedPosition
                    } else {
                        // When grouping produced no rows, or the first row is empty, only the grid
                        // is shown.
                        setItems(listOf(bundle), null)
                    }
                },
                {
                    // A failure anywhere in the mapping chain is logged and shown as the empty
                    // state.
                    DataLogger.e(it)
                    showEmptyState()
                }
            )
    }

    /**
     * Builds one CatalogRow per item type of the first grid tile. The grid is returned with the
     * rows.
     */
    private fun firstBundleToSection(
        section: OneLineWithIndicatorSmallSectionUiModel
    ): Pair<OneLineWithIndicatorSmallSectionUiModel, List<CatalogRow>> {
        // Nullable cast, so a null first entry yields no rows instead of failing here.
        val bundle = section.adapter.get(0) as BundleUiModel?
        val grouped = bundle?.items
            ?.map { it as CatalogItemUiModel<Deeplink> }
            ?.groupBy { it.type }
        val sections = mutableListOf<CatalogRow>()
        // groupBy keeps the order in which types first appear. For example, items of types A, B, A
        // give two rows: A with two items, then B with one.
        grouped?.forEach { (type, items) ->
            val index = bundle!!.sectionId
            val title = ItemPresentation.titleOf(type)
            // Span and presenter size both come from the type's aspect ratio, so all cards in a
            // row share one shape.
            val spans = getLayoutConfig().getSpan(
                ItemPresentation.aspectRatioOf(type).first,
                ItemPresentation.aspectRatioOf(type).second
            )
            val presenterWidth = ItemPresentation.aspectRatioOf(type).first
            val presenterHeight = ItemPresentation.aspectRatioOf(type).second
            val rowAdapter = ArrayObjectAdapter(rowItemSelector()).apply { setItems(items, null) }
            sections.add(
                CatalogRow(
                    index, true, title, spans, presenterWidth, presenterHeight,
                    rowAdapter, null, TitleDecoration.NONE
                )
            )
        }
        // The grid model is passed through unchanged so the subscriber gets both parts together.
        return section to sections
    }

    private fun previewSelected(item: BundleUiModel) {
        // Cancels a pending preview so fast focus moves do not stack row rebuilds.
        previewDisposable?.dispose()
        previewDisposable = Observable.just(item)
            .subscribeOn(Schedulers.io())
            .delay(PREVIEW_TIMEOUT, TimeUnit.MILLISECONDS)
            .map { item ->
                val grouped = item.items
                    .map { it as CatalogItemUiModel<Deeplink> }
                    .groupBy { it.type }
                val sections = mutableListOf<CatalogRow>()
                // Same grouping as firstBundleToSection, with every row indexed by the focused
                // bundle's sectionId.
                grouped.map { (type, items) ->
                    val index = item.sectionId
                    val title = ItemPresentation.titleOf(type)
                    val spans = getLayoutConfig().getSpan(
                        ItemPresentation.aspectRatioOf(type).first,
                        ItemPresentation.aspectRatioOf(type).second
                    )
                    val presenterWidth = ItemPresentation.aspectRatioOf(type).first
                    val presenterHeight = ItemPresentation.aspectRatioOf(type).second
                    val rowAdapter = ArrayObjectAdapter(rowItemSelector()).apply { setItems(items, null) }
                    sections.add(
                        CatalogRow(
                            index, true, title, spans, presenterWidth, presenterHeight,
                            rowAdapter, null, TitleDecoration.NONE
                        )
                    )
                }
                sections
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Keeps the grid row and replaces every row below it with the rows of the
                    // focused bundle.
                    val previousItems = firstRow
                    previousItems.addAll(it)
                    setItems(previousItems, null)
                },
                {
                    // A failed preview clears the whole screen into the empty state, not just the
                    // lower rows.
                    DataLogger.e(it)
                    showEmptyState()
                }
            )
    }

}

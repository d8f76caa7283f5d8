package app.catalog.verticalgrid

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.PresenterSelector
import androidx.recyclerview.widget.RecyclerView
import catalog.util.clearItemDecorations
import catalog.util.setVisible
import pl.galverex.androidtv.catalog.CatalogResources
import pl.galverex.androidtv.catalog.Dimens
import pl.galverex.androidtv.catalog.LayoutIds
import pl.galverex.androidtv.catalog.ViewIds
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView
import pl.galverex.androidtv.catalog.utils.binding.bindImage

/**
 * Base fragment for vertical grid screens.
 *
 * Subclasses provide a [PresenterSelector] via [createPresenter] and populate items via [setItems].
 */
abstract class VerticalGridFragment : Fragment() {

    /**
     * Pixel paddings in start, top, end, bottom order, the same order applyPadding passes to
     * setPadding.
     */
    class GridInsets(val start: Int, val top: Int, val end: Int, val bottom: Int)

    /** The adapter bound to the grid view, wrapping [contentAdapter]. */
    var rowsAdapter: ItemBridgeAdapter? = null

    /** The underlying content adapter wrapping the presenter. */
    var contentAdapter: ArrayObjectAdapter? = null

    private var progressSource: ObservableBoolean? = null
    private var progressCallback: Observable.OnPropertyChangedCallback? = null

    /** Number of items in the content adapter. */
    val itemCount: Int
        get() = contentAdapter?.size() ?: 0

    /** The main [BaseGridView] view. */
    open val verticalGridView: BaseGridView?
        get() = view?.findViewById(ViewIds.verticalGridView)

    /** Zoom index passed to the browse item focus highlight setup. */
    open val numRows: Int
        get() = 1

    /** Dimmer flag passed to the browse item focus highlight setup. */
    open val isRowScrollAllowed: Boolean
        get() = false

    /**
     * Factory method for the presenter of the content adapter.
     */
    abstract fun createPresenter(): PresenterSelector

    /** Optional item decoration for the grid. Null by default. */
    open val itemDecoration: RecyclerView.ItemDecoration?
        get() = null

    /**
     * Grid spacing dimension resource (default `card_space_padding`).
     */
    open val cardSpacing: Int
        get() = Dimens.card_space_padding

    /**
     * Grid paddings built from the overscan dimensions.
     */
    open fun createGridInsets(): GridInsets {
        // Start and end share one overscan dimension and top and bottom share another, so the
        // insets are symmetric on each axis.
        return GridInsets(
            resources.getDimensionPixelSize(Dimens.grid_overscan_start_end),
            resources.getDimensionPixelSize(Dimens.grid_overscan_top_bottom),
            resources.getDimensionPixelSize(Dimens.grid_overscan_start_end),
            resources.getDimensionPixelSize(Dimens.grid_overscan_top_bottom),
        )
    }

    // ── Initialization ──

    /**
     * Creates the [contentAdapter] and the [rowsAdapter] and sets up focus highlighting.
     */
    fun initAdapter() {
        // Each call builds a new content adapter, so items held by an earlier one are dropped.
        val adapter = createContentAdapter()
        contentAdapter = adapter
        val rowsAdapter = ItemBridgeAdapter(adapter)
        // Focus highlighting is set up before the bridge adapter is stored and later bound by
        // bindAdapter.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(rowsAdapter, numRows, isRowScrollAllowed)
        this.rowsAdapter = rowsAdapter
    }

    /** Creates a content adapter for the subclass's [createPresenter]. */
    fun createContentAdapter(): ArrayObjectAdapter {
        return ArrayObjectAdapter(createPresenter())
    }

    /**
     * Applies [attachDecoration] and binds the [rowsAdapter] to the [verticalGridView].
     */
    fun bindAdapter() {
        // The decoration is attached first. If initAdapter has not run, rowsAdapter is null and
        // the grid gets no adapter.
        attachDecoration()
        verticalGridView?.adapter = rowsAdapter
    }

    // ── Public API ──

    /** Replaces all items in the content adapter. */
    open fun setItems(items: List<Any>, selector: DiffCallback<*>? = null) {
        // Does nothing until initAdapter has created contentAdapter, so items passed earlier are
        // lost.
        contentAdapter?.setItems(items, selector)
    }

    /** Clears the grid's item decorations. */
    fun resetGridFocus() {
        // Clears every decoration on the grid. Use refreshGrid to put itemDecoration back.
        verticalGridView?.clearItemDecorations()
    }

    /** Sets the selected index in the grid. */
    fun setSelectedIndex(position: Int) {
        verticalGridView?.setSelectedPosition(position)
    }

    /** Forwards to the content adapter, if there is one. */
    fun notifyDataChanged() {
        // Does nothing until initAdapter has created contentAdapter.
        contentAdapter?.notifyItemRangeChanged(0, itemCount)
    }

    /** Runs [resetGridFocus] and then [attachDecoration]. */
    fun refreshGrid() {
        // Decorations are cleared before attachDecoration runs, so only the one it passes remains.
        resetGridFocus()
        attachDecoration()
    }

    /** Sets a background image from a URL, optionally with a gradient foreground. */
    fun loadBackgroundImage(url: String, withGradient: Boolean) {
        // Returns without effect when there is no view or the layout lacks the background view.
        val backgroundView = view?.findViewById<AspectRatioImageView>(ViewIds.imageViewBackground)
            ?: return
        backgroundView.bindImage(Uri.parse(url))
        // The gradient is only ever set. A later call with withGradient false keeps an earlier
        // foreground.
        if (withGradient) {
            backgroundView.foreground =
                ContextCompat.getDrawable(requireContext(), CatalogResources.details_screens_bg_gradient)
        }
    }

    /** Sets the background color of the screen background view. */
    fun setBackgroundColor(color: Int) {
        // color is a color resource id resolved through ContextCompat, not an ARGB value. It is
        // not resolved when there is no view.
        view?.findViewById<ImageView>(ViewIds.imageViewBackground)
            ?.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }

    // ── Decoration ──

    /** Passes the [itemDecoration] to the grid if non-null. */
    fun attachDecoration() {
        // The default itemDecoration is null, which makes this a no-op.
        val decoration = itemDecoration ?: return
        verticalGridView?.addItemDecoration(decoration)
    }

    // ── Padding ──

    /** Sets grid paddings from [createGridInsets]. */
    fun applyPadding() {
        val insets = createGridInsets()
        verticalGridView?.setPadding(insets.start, insets.top, insets.end, insets.bottom)
    }

    // ── Full setup ──

    /** Completes all grid setup: padding and adapter binding. */
    fun setupGrid() {
        // The order matters: bindAdapter needs the rowsAdapter that initAdapter creates.
        applyPadding()
        initAdapter()
        bindAdapter()
    }

    // ── Progress & content visibility ──

    /** Shows or hides the content group. */
    fun setContentVisible(visible: Boolean) {
        view?.findViewById<Group>(ViewIds.contentGroup)
            ?.setVisible(visible)
    }

    /**
     * Shows or hides [progressBar]. When [toggleContent] is true, also toggles the
     * content group visibility (hides content when loading, shows when done).
     *
     * @param progressBar the progress view; null is a safe no-op.
     * @param show true to show the progress bar, false to hide it.
     * @param toggleContent when true, also toggles the content group.
     */
    fun updateProgress(
        progressBar: ProgressBar?,
        show: Boolean,
        toggleContent: Boolean = true,
    ) {
        progressBar?.setVisible(show)
        // Content is shown exactly when progress is hidden.
        if (toggleContent) setContentVisible(!show)
    }

    /**
     * Shows or hides the [ViewIds.progress] view, looked up on each call.
     * For subscription-driven toggling use [observeProgress] instead.
     *
     * @param show true to show the progress bar, false to hide it.
     * @param toggleContent when true, also toggles the content group.
     */
    fun showOrHideProgress(show: Boolean, toggleContent: Boolean = true) {
        // A missing progress view still lets the content group be toggled.
        updateProgress(view?.findViewById(ViewIds.progress), show, toggleContent)
    }

    /**
     * Wires the progress bar to an [ObservableBoolean] so visibility updates on changes.
     *
     * @param showProgress the data-binding-observable source.
     */
    fun observeProgress(showProgress: ObservableBoolean) {
        // The bar is looked up once, here. The callback reuses that reference, toggles content
        // too, and reads the current value each time it runs.
        stopObservingProgress()
        val bar = view?.findViewById<ProgressBar>(ViewIds.progress)
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                updateProgress(bar, showProgress.get())
            }
        }
        showProgress.addOnPropertyChangedCallback(callback)
        progressSource = showProgress
        progressCallback = callback
    }

    private fun stopObservingProgress() {
        progressCallback?.let { progressSource?.removeOnPropertyChangedCallback(it) }
        progressSource = null
        progressCallback = null
    }

    // ── Fragment lifecycle ──

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(LayoutIds.fragment_vertical_multi_rows, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Grid setup needs the inflated view, because verticalGridView and the paddings are
        // resolved from it.
        setupGrid()
    }

    override fun onDestroyView() {
        attachDecoration()
        // The grid's adapter is cleared before the view goes away. The rowsAdapter and
        // contentAdapter fields are kept.
        verticalGridView?.adapter = null
        stopObservingProgress()
        super.onDestroyView()
    }
}

/*
 * Hosts a programme guide screen: a date button, a tab strip, a horizontal timeline with a
 * current-time marker, and a vertical grid of channel rows. Channel lists come in through
 * showChannels or onChannelsChanged. They are built into rows off the main thread and put into one
 * rows adapter. A single ScrollDispatcher, shared with the row presenter, reports offsets that
 * move the timeline, the marker and the rows together. The stored selectedDate decides whether a
 * new list also scrolls the timeline.
 */
package pl.galverex.androidtv.catalog.epg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.PresenterSelector
import androidx.recyclerview.widget.RecyclerView
import app.tv.cards.CarouselRowBuilder
import com.facebook.shimmer.ShimmerFrameLayout
import grid.decoration.GridSpacingDecoration
import epg.ChannelEpg
import app.epg3.ChannelRow
import app.epg3.EpgPage
import app.epg3.EpgProgramItem
import locale.LocaleProvider
import logging.Logger
import pl.galverex.androidtv.catalog.ItemStateListener
import pl.galverex.androidtv.catalog.R
import pl.galverex.androidtv.catalog.SelectionListener
import pl.galverex.androidtv.catalog.epg.view.timeline.TimelineCurrentTime
import pl.galverex.androidtv.catalog.epg.view.timeline.TimelineListener
import pl.galverex.androidtv.catalog.presenter.epg.EpgItemListener
import pl.galverex.androidtv.catalog.presenter.epg.EpgPresenter
import pl.galverex.androidtv.catalog.presenter.epg.EpgRowPresenter
import pl.galverex.androidtv.catalog.presenter.epg.OffsetListener
import pl.galverex.androidtv.catalog.presenter.epg.ScrollDispatcher
import pl.galverex.androidtv.catalog.ui.ExtendedButton
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView
import app.catalog.PreviewTitleItem
import app.epg.TimelineScale
import org.threeten.bp.ZonedDateTime
import catalog.util.LayoutDirectionHelper
import catalog.util.attachAdapter
import catalog.util.endOfDay
import catalog.util.formatDayLabel
import catalog.util.startOfDay

class EpgView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context,
    attrs
), EpgPage.EpgPageListener {

    /**
     * Builds a new selector on each read, mapping ChannelRow to the shared row presenter.
     */
    val presenterSelector: PresenterSelector
        get() {
            val classSelector = ClassPresenterSelector()
            classSelector.addClassPresenter(ChannelRow::class.java, epgRowPresenter)
            return classSelector
        }
    /**
     * Passed to CarouselRowBuilder for every channel, so all rows' program items share one
     * presenter and its listeners.
     */
    val epgLinePresenterSelector: PresenterSelector
        get() {
            val classPresenterSelector = ClassPresenterSelector()
            classPresenterSelector.addClassPresenter(EpgProgramItem::class.java, epgLinePresenter)
            return classPresenterSelector
        }

    private val dateButton: ExtendedButton
        get() = findViewById(R.id.dateEpgSelection)

    private val epgHorizontalGridView: NLineHorizontalGridView
        get() = findViewById(R.id.epgsTabsHorizontalGridView)

    private val timelineGridView: RecyclerView
        get() = findViewById(R.id.epgTimelineGrid)

    /**
     * Converts durations to pixels using the per-hour width from the context; built once on first
     * use.
     */
    private val drawHelper: TimelineScale by lazy { TimelineScale(TimelineScale.getHourWidth(context)) }

    /**
     * Creates a new adapter on every read, so it is read only once, in initAdapters; later code
     * uses rowsAdapter.
     */
    private val arrayObjectAdapter: ArrayObjectAdapter
        get() = ArrayObjectAdapter(presenterSelector)

    private var rowsAdapter: ArrayObjectAdapter? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Null until a date is first set; it still holds the previous day while resolveScrollDate
     * runs.
     */
    private var selectedDate: ZonedDateTime? = null
    private var tabIndex: Int = 0
    private var dateChangeListener: EpgItemListener? = null
    private var loadSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * Every offset this dispatcher reports is applied to the timeline through scrollTimeline.
     */
    private val timelineScroller = ScrollDispatcher(offsetListener = object : OffsetListener {
        override fun onOffsetChanged(offset: Int) {
            this@EpgView.scrollTimeline(offset)
        }
    })
    private var epgRowPresenter = EpgRowPresenter(timelineScroller)
    private var epgLinePresenter = EpgPresenter<Any>()
    private var bridgeAdapter: ItemBridgeAdapter? = null

    val baseGridView: BaseGridView?
        get() = findViewById(R.id.tvSchedulingViewGridView)

    fun getItemDecorator(): RecyclerView.ItemDecoration? = GridOverscanDecoration()

    private val zoomFactor: Int
        get() = 0


    val isCenterAligned: Boolean
        get() = false

    /**
     * Inflation comes first because every view getter looks children up by id; the adapter must
     * exist before setupItemDecorator attaches it.
     */
    init {
        View.inflate(context, R.layout.epg_view, this)
        configureFocusOrder()
        scrollToCurrentTimeWhenLaidOut()
        initAdapters()
        setupItemDecorator()
        updateServerTime(LocaleProvider.now())
        setupDateButtonFocus()
    }

    fun setClickItemListener(listener: SelectionListener<Any>?) {
        epgLinePresenter.itemClickListener = listener
    }

    fun setFocusedCatalogItemListener(listener: ItemStateListener?) {
        epgLinePresenter.focusListener = listener
    }

    private fun initAdapters() {
        rowsAdapter = arrayObjectAdapter
        bridgeAdapter = ItemBridgeAdapter(rowsAdapter!!)
            .apply { FocusHighlightHelper.setupBrowseItemFocusHighlight(this, zoomFactor, isCenterAligned) }
    }

    private fun setupDateButtonFocus() {
        dateButton.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) notifyDateChanged() }
    }

    private fun setupItemDecorator() {
        itemDecoration = getItemDecorator()?.also { baseGridView?.addItemDecoration(it) }
        baseGridView?.setAdapter(bridgeAdapter)
    }

    /**
     * Sets the first offset to a quarter of the view's width, e.g. 480 px for a 1920 px view.
     * Before layout the measured width is still zero, so a layout listener applies it once and
     * then removes itself.
     */
    private fun scrollToCurrentTimeWhenLaidOut() {
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    timelineScroller.setOffset(measuredWidth / 4)
                }
            })
        } else {
            timelineScroller.setOffset(measuredWidth / 4)
        }
    }

    /**
     * scrollBy is relative and may stop at the content edges, so the offset actually reached is
     * read back and set as an absolute position on the marker and the row presenter.
     */
    private fun scrollTimeline(horizontalScrollOffset: Int) {
        Logger.debug("scrollTimeline - $horizontalScrollOffset")
        timelineGridView.scrollBy(horizontalScrollOffset, 0)
        val timelineOffset = timelineGridView.computeHorizontalScrollOffset()
        findViewById<TimelineCurrentTime>(R.id.epgCurrentTime).scrollTo(timelineOffset, 0)
        epgRowPresenter.scrollOffset = timelineOffset
    }

    /**
     * The row offset and dispatcher update are posted to the grid, so they run after the current
     * pass, after any rows just set by loadChannels.
     */
    private fun scrollTimelineTo(horizontalScrollOffset: Int, dateTime: ZonedDateTime) {
        timelineGridView.scrollBy(horizontalScrollOffset, 0)
        val timelineOffset = timelineGridView.computeHorizontalScrollOffset()
        baseGridView?.post {
            epgRowPresenter.scrollOffset = timelineOffset
            timelineScroller.onScroll(timelineOffset)
        }
        findViewById<TimelineCurrentTime>(R.id.epgCurrentTime).scrollTo(timelineOffset, 0)
        updateServerTime(dateTime)
    }

    /**
     * Whenever the marker reports a current-time update, the program presenter gets the time from
     * LocaleProvider.now().
     */
    private fun updateServerTime(serverTime: ZonedDateTime) {
        findViewById<TimelineCurrentTime>(R.id.epgCurrentTime).setDateTime(serverTime, object : TimelineListener {
            override fun onTimeChanged() {}

            override fun onCurrentTimeUpdated(serverTime: ZonedDateTime) {
                epgLinePresenter.notifyTimeChanged(LocaleProvider.now())
            }
        })
    }

    /**
     * Targets the half hour at or before the date. Minutes 0 to 30 map to :00 and 31 to 59 map to
     * :30, and seconds are ignored. For example, 14:45 becomes 14:30, which is 52,200,000 ms from
     * midnight, and drawHelper turns that into the pixel offset.
     */
    fun scrollTimelineToDate(date: ZonedDateTime) {
        val minute = if (date.minute <= 30) 0 else 30
        val millisFromHour =
            org.threeten.bp.Duration.ofHours(date.hour.toLong()).toMillis() + org.threeten.bp.Duration.ofMinutes(minute.toLong())
                .toMillis()
        val widthTillDate = drawHelper.toPixels(millisFromHour)
        // scrollBy is relative, so the current offset is subtracted from the target.
        val diff = widthTillDate - timelineGridView.computeHorizontalScrollOffset()

        scrollTimelineTo(diff, date)
    }

    /**
     * Compares the new day with the previous selectedDate. The same day gives null and no scroll.
     * The first load gives the end of the new day. A different day that is today gives now. An
     * earlier day gives its end, and a later day gives its start.
     */
    private fun resolveScrollDate(selectedDate: ZonedDateTime): ZonedDateTime? = pickDate(
        selectedDate,
        shouldScroll = this.selectedDate == null || !this.selectedDate!!.startOfDay().isEqual(selectedDate.startOfDay()),
        useNow = this.selectedDate != null && selectedDate.startOfDay().isEqual(LocaleProvider.now().startOfDay()),
        useEndOfDay = this.selectedDate == null || selectedDate.startOfDay().isBefore(this.selectedDate!!.startOfDay())
    )

    /**
     * Checked in order: shouldScroll overrides everything, and useNow overrides useEndOfDay.
     */
    private fun pickDate(
        selectedDate: ZonedDateTime,
        shouldScroll: Boolean,
        useNow: Boolean,
        useEndOfDay: Boolean
    ): ZonedDateTime? = if (!shouldScroll) {
        null
    } else if (useNow) {
        LocaleProvider.now()
    } else if (useEndOfDay) {
        selectedDate.endOfDay()
    } else {
        selectedDate.startOfDay()
    }

    override fun onRefreshRequested() {
        baseGridView?.visibility = View.GONE
        timelineGridView.visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.epgRowsShimmer).startShimmer()
        findViewById<View>(R.id.epgRowsShimmer).visibility = View.VISIBLE
    }

    override fun onRefreshFinished() {
        findViewById<ShimmerFrameLayout>(R.id.epgRowsShimmer).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.epgRowsShimmer).visibility = View.GONE
        baseGridView?.visibility = View.VISIBLE
        timelineGridView.visibility = View.VISIBLE
    }

    /**
     * The click lambda reads selectedDate when the click happens, so it reports the day shown at
     * that moment.
     */
    fun setDateClickListener(listener: EpgItemListener?, tabIndex: Int) {
        this.tabIndex = tabIndex
        dateChangeListener = listener
        dateButton.setOnClickListener {
            listener?.onItemSelected(
                selectedDate,
                tabIndex
            )
        }
    }

    internal fun setTabsAndDate(tabsAdapter: ArrayObjectAdapter, selectedDate: ZonedDateTime) {
        setupDateView(selectedDate)
        setTabsAdapter(tabsAdapter)
    }

    private fun setTabsAdapter(tabsAdapter: ArrayObjectAdapter) {
        findViewById<BaseGridView>(R.id.epgsTabsHorizontalGridView)
            .attachAdapter(tabsAdapter, GridSpacingDecoration(R.dimen.grid_0_50, R.dimen.grid_0))
    }

    private fun setupDateView(selectedDate: ZonedDateTime) {
        this.selectedDate = selectedDate
        setupDateButton(selectedDate)
        notifyDateChanged()
    }

    private fun setupDateButton(selectedDate: ZonedDateTime) {
        dateButton.text = selectedDate.formatDayLabel()
    }

    /**
     * resolveScrollDate must run before setupDateView replaces selectedDate, because it compares
     * against the previous day.
     */
    override fun onChannelsChanged(channelList: List<ChannelEpg<*>>, selectedDate: ZonedDateTime) {
        loadChannels(channelList, resolveScrollDate(selectedDate))
        setupDateView(selectedDate)
    }

    /**
     * Always scrolls to now; loadListener becomes the adapter's diff callback.
     */
    @JvmSuppressWildcards
    fun <DEEPLINK> showChannels(
        list: List<ChannelEpg<DEEPLINK>>,
        loadListener: DiffCallback<ChannelRow>? = null
    ) {
        loadChannels(list, LocaleProvider.now(), loadListener)
    }

    /**
     * Disposes any earlier load so an older list cannot land after a newer one. Rows are built on
     * the io scheduler, collected into one list and applied on the main thread; an empty input
     * yields an empty row set. Both success and failure end with onRefreshFinished, which hides
     * the shimmer.
     */
    private fun loadChannels(
        list: List<ChannelEpg<*>>,
        scrollToDate: ZonedDateTime?,
        callback: DiffCallback<ChannelRow>? = null
    ) {
        cancelLoading()
        loadSubscription =
            io.reactivex.Observable.fromIterable(list)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map { item ->
                    CarouselRowBuilder.buildRow(
                        item,
                        drawHelper,
                        epgLinePresenterSelector
                    )
                }
                .toList()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ rows ->
                    rowsAdapter?.setItems(rows, callback)

                    if (scrollToDate != null) {
                        scrollTimelineToDate(scrollToDate)
                    }

                    onRefreshFinished()
                }, { error ->
                    Logger.error(error)
                    onRefreshFinished()
                })
    }

    fun cancelLoading() {
        loadSubscription?.dispose()
    }

    /**
     * A preview goes out only while the date button holds focus and a date exists. It is called on
     * focus gain and after each date change.
     */
    private fun notifyDateChanged() {
        if (dateButton.hasFocus() && selectedDate != null) {
            val formattedDate = selectedDate!!.formatDayLabel()
            dateChangeListener?.onItemFocused(PreviewTitleItem(formattedDate))
        }
    }

    /**
     * In right-to-left layouts the right direction points toward the menu and the date button,
     * otherwise the left one does.
     */
    private fun configureFocusOrder() {
        val isRtl = LayoutDirectionHelper.isRtl()

        if (isRtl) {
            dateButton.nextFocusRightId = R.id.menu
        } else {
            dateButton.nextFocusLeftId = R.id.menu
        }

        if (isRtl) {
            epgHorizontalGridView.nextFocusRightId = R.id.dateEpgSelection
        } else {
            epgHorizontalGridView.nextFocusLeftId = R.id.dateEpgSelection
        }

        baseGridView
        // Focus ids of this view itself, read back in focusSearch
        if (isRtl) {
            nextFocusRightId = R.id.menu
        } else {
            nextFocusLeftId = R.id.menu
        }
    }


    /**
     * Only in right-to-left layouts, when moving right from the date button, is the result
     * overridden. The view with this view's nextFocusRightId is looked up from the root, and the
     * default result is used if none is found.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val found = super.focusSearch(focused, direction)

        val isRtl = LayoutDirectionHelper.isRtl()

        if (isRtl && focused != null && focused.id == R.id.dateEpgSelection && direction == android.view.View.FOCUS_RIGHT) {
            return rootView.findViewById<View>(nextFocusRightId) ?: found
        }

        return found
    }

}

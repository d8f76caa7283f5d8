/*
 * Draws a "now" marker, a vertical line plus a time label, on a day-wide horizontal strip whose
 * scroll is driven from outside. setDateTime records the shown day and starts a ticker that runs
 * updateCurrentTime once a second. Each tick converts the time elapsed since midnight into pixels
 * through TimelineScale and moves the line and label. It hides the whole view when the shown day
 * is not today. Line visibility is rechecked on every tick and every scrollTo. The listener hears
 * about day rollovers and about each repositioning. All touches are consumed, so the view never
 * scrolls by itself.
 */
package pl.galverex.androidtv.catalog.epg.view.timeline

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.binding.EpgCurrentTimeBinding
import pl.galverex.androidtv.catalog.BoolRes
import pl.galverex.androidtv.catalog.DimenRes
import pl.galverex.androidtv.catalog.ViewIds
import locale.LocaleProvider
import app.epg.TimelineScale
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.Duration
import catalog.util.DateFormatters
import catalog.util.startOfDay
import catalog.util.truncateToMinute
import catalog.util.isVisible

class TimelineCurrentTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    var binding: EpgCurrentTimeBinding =
        EpgCurrentTimeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy, so the scale is built from the context's hour width on first use, which is the
     * setupViewWidth call in init.
     */
    private val drawCalculator by lazy {
        TimelineScale(TimelineScale.getHourWidth(context))
    }
    /**
     * Padding kept on each side of the day strip; the line's margin includes it, the label's does
     * not.
     */
    private val horizontalOffset by lazy {
        resources.getDimensionPixelSize(DimenRes.epg_current_time_margin_start)
    }

    /**
     * -1 means no pending scroll; it holds a position requested before the view had a width, until
     * onLayout applies it.
     */
    private var initialScrollPosition = -1
    private var selectedDay = 0
    private var currentDay = 0
    private var listener: TimelineListener? = null
    /**
     * Makes applyGridLayoutParams act at most once, on the first updateCurrentTime.
     */
    private var needsLayoutParams = true

    init {
        isFocusable = false

        setupViewWidth(binding)
    }

    /**
     * Includes horizontalOffset, because setTimeLinePosition adds it to the raw pixel position.
     */
    private val verticalLinePosition: Int
        get() {
            val params = binding.epgLine.layoutParams as FrameLayout.LayoutParams
            return params.marginStart
        }

    private fun setTextLabelPosition(position: Int) {
        val params = binding.epgTitle.layoutParams as FrameLayout.LayoutParams
        params.marginStart = position
        binding.epgTitle.layoutParams = params
    }

    private fun setTimeLinePosition(position: Int) {
        val params = binding.epgLine.layoutParams as FrameLayout.LayoutParams
        params.marginStart = position + horizontalOffset
        binding.epgLine.layoutParams = params
    }

    private fun setupViewWidth(binding: EpgCurrentTimeBinding) {
        binding.epgSpace.layoutParams.apply {
            // One day of timeline in pixels, plus horizontalOffset on both sides.
            width =
                drawCalculator.toPixels(Duration.ofDays(1).toMillis()) + horizontalOffset * 2

        }

        // Reassigning the same params object makes the view lay out again with the new width.
        binding.epgSpace.layoutParams = binding.epgSpace.layoutParams
    }

    fun isLineVisible(): Boolean {
        // The line is hidden only when it is scrolled past the left edge and lies at least two
        // offsets into the strip, or scrolled past the right edge and lies more than two offsets
        // before the strip's end. For example, with offset 10, position 50 and scrollX 100,
        // 50-10-100 is negative and 50 is at least 20, so the line is hidden.
        return !((verticalLinePosition - horizontalOffset - scrollX < 0
                && verticalLinePosition >= horizontalOffset * 2)
                or (verticalLinePosition + horizontalOffset - scrollX > measuredWidth
                && verticalLinePosition < binding.epgSpace.measuredWidth
                - horizontalOffset * 2))
    }

    fun updateCurrentTime() {
        applyGridLayoutParams()

        val now = LocaleProvider.now()
        // Day-of-year changed since the last check, so notify once per new day.
        if (currentDay != now.dayOfYear) {
            currentDay = now.dayOfYear
            listener?.onTimeChanged()
        }

        // The marker only shows on the selected day; it returns before positioning, so a GONE view
        // is not updated.
        if (selectedDay != now.dayOfYear) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }

        // The label uses the truncated minute, but the position below uses the exact now, so the
        // line moves every tick while the text changes once a minute. At 01:30:30 the elapsed
        // duration is 5,430,000 ms.
        val currTime = now.truncateToMinute()
        val position = drawCalculator.toPixels(
            Duration.between(
                currTime.startOfDay(),
                now
            ).toMillis()
        )
        setTimeLinePosition(position)
        setTextLabelPosition(position)

        binding.epgTitle.text = DateFormatters.formatTime(currTime)

        updateVisibility()
        listener?.onCurrentTimeUpdated(now)
    }

    private val ticker = object : Runnable {
        override fun run() {
            updateCurrentTime()

            // Removing first keeps only one pending tick when setDateTime runs the ticker again
            // while one is still queued.
            removeCallbacks(this)
            postDelayed(this, 1000)
        }
    }

    fun setDateTime(dateTime: ZonedDateTime, listener: TimelineListener?) {
        selectedDay = dateTime.dayOfYear
        currentDay = LocaleProvider.now().dayOfYear
        this.listener = listener

        ticker.run()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Claims every touch, so neither this view nor its children react to touch.
        return true
    }

    fun applyGridLayoutParams() {
        // Constraints are replaced only when the resource disables the label; the flag is cleared
        // either way.
        if (needsLayoutParams && !context.resources.getBoolean(BoolRes.show_epg_current_time_text_view)) {
            // Without the time label, place this view over the grid, below the timeline
            val params = ConstraintLayout.LayoutParams(0, 0).apply {
                topToBottom = ViewIds.epgTimelineGrid
                bottomToBottom = ViewIds.tvSchedulingViewGridView
                startToStart = ViewIds.tvSchedulingViewGridView
                endToEnd = ViewIds.tvSchedulingViewGridView
                marginStart = context.resources.getDimensionPixelSize(DimenRes.grid_5_25)
            }

            layoutParams = params
        }
        needsLayoutParams = false
    }

    fun updateVisibility() {
        // Skipped while isVisible() is false, such as after updateCurrentTime set the view to
        // GONE.
        if (!isVisible()) {
            return
        }
        if (isLineVisible()) {
            binding.epgLine.visibility = View.VISIBLE
            // INVISIBLE keeps the label's layout space while hiding it.
            binding.epgTitle.visibility =
                if (!context.resources.getBoolean(BoolRes.show_epg_current_time_text_view)) View.INVISIBLE else View.VISIBLE
        } else {
            binding.epgLine.visibility = View.GONE
            binding.epgTitle.visibility = View.GONE
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // A deferred scroll waits until the view has a width; a deferred 0 is never applied and
        // matches the default scroll.
        if (initialScrollPosition > 0 && width != 0) {
            scrollTo(initialScrollPosition, 0)
            initialScrollPosition = -1
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
        // Keeps line visibility in step with every programmatic scroll.
        updateVisibility()
    }

    fun setInitialScrollPosition(position: Int) {
        // With no width yet, the position is stored for onLayout to apply.
        if (width == 0) {
            initialScrollPosition = position
        } else {
            scrollTo(position, 0)
        }
    }
}

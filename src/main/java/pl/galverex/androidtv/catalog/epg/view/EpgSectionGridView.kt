/*
 * Directs D-pad focus through a vertical list of EPG rows, where each row holds an
 * EpgHorizontalGridView. focusSearch first takes the default candidate and, for up or down moves,
 * replaces it with the view that the neighbouring row's grid returns. chooseDownFocus and
 * chooseUpFocus then decide whether to rate-limit the move through pickFocusByTimer.
 * pickFocusByTimer reads and updates lastUpTime or lastDownTime and may keep the old focus
 * instead.
 */
package pl.galverex.androidtv.catalog.epg.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import pl.galverex.androidtv.catalog.ViewIds
import pl.galverex.androidtv.catalog.epg.layoutmanager.CoreLinearLayoutManager
import pl.galverex.androidtv.catalog.ui.core.FocusGridView
import viewbounds.ViewBoundsChecker

class EpgSectionGridView : FocusGridView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * These hold the times of the last accepted up and down moves. They start at 0, so the first
     * move in each direction always passes the timer.
     */
    var lastUpTime: Long = 0
    var lastDownTime: Long = 0
    val upDelayMillis = 200
    val downDelayMillis = 200

    init {
        // Returning true from onRequestChildFocus tells RecyclerView that the request is handled,
        // so focusing a child in a row does not trigger the default scroll to that child.
        layoutManager = object : CoreLinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun onRequestChildFocus(
                parent: RecyclerView,
                state: RecyclerView.State,
                child: View,
                focused: View?
            ): Boolean {
                return true

            }
        }
    }

    /**
     * Returns the adapter position of the row that holds the view's direct parent, not the
     * position of the view itself. It is used with the focused cell inside a row's horizontal
     * grid.
     */
    fun getParentPosition(view: View?): Int? {
        val parent = view?.parent  as View
        return getViewPosition(parent)
    }

    fun getViewPosition(view: View?): Int? {
        // A null view, or a view that is not inside any view holder of this list, gives null.
        return view?.let { findContainingViewHolder(it)?.adapterPosition }
    }

    fun chooseDownFocus(focused : View?, candidate : View?) : View? {
        var focusCandidate = candidate
        Logger.d(focusCandidate.toString())
        Logger.d(focused?.findViewById<TextView>(ViewIds.epgTitle)?.text.toString())
        Logger.d(focusCandidate?.findViewById<TextView>(ViewIds.epgTitle)?.text.toString())


        // Down moves are throttled when the focused row is the first visible one or the candidate
        // does not fit within this view's measured height. Otherwise the candidate passes
        // unchanged.
        if (isFirstVisibleInRow(focused)
            || !ViewBoundsChecker.isViewVisibleWithinHeight(
                focusCandidate,
                measuredHeight
            )
        ) {
            focusCandidate =
                pickFocusByTimer(lastDownTime, downDelayMillis, focused, focusCandidate).let {
                    lastDownTime = it.second
                    it.first
                }
        }
        return focusCandidate
    }

    fun chooseUpFocus(focused : View?, candidate : View?) : View? {
        var focusCandidate = candidate
        Logger.d(focusCandidate.toString())
        Logger.d(focused?.findViewById<TextView>(ViewIds.epgTitle)?.text.toString())
        Logger.d(focusCandidate?.findViewById<TextView>(ViewIds.epgTitle)?.text.toString())

        // Up moves pass unchanged only when the focused row is not the last visible one and the
        // candidate fits within the height. Every other case goes through the timer.
        if (!isLastVisibleInRow(focused)
            && ViewBoundsChecker.isViewVisibleWithinHeight(
                focusCandidate,
                measuredHeight
            )
        ) {
            Logger.d("handleScrollRight - safeReturnFocusedItem - isLastCurrentlyVisibleInRow(focused): ${isLastVisibleInRow(
                focused
            )}, !ViewBoundsChecker.isViewReallyVisibleHorizontally(focusCandidate, MIN_PIXEL_VISIBLE) - ${!ViewBoundsChecker.isViewReallyVisibleHorizontally(
                focusCandidate,
                100
            )}")
            // go normal way
        } else {
            focusCandidate =
                pickFocusByTimer(lastUpTime, upDelayMillis, focused, focusCandidate).let {
                    lastUpTime = it.second
                    it.first
                }
        }
        return focusCandidate
    }


    fun isFirstVisibleInRow(focused : View?): Boolean {
        if (focused != null) {
            val firstVisibleItemPosition =
                (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
            if (firstVisibleItemPosition != null && firstVisibleItemPosition == getViewPosition(focused)) {
                return true
            }
        }
        return false
    }

    fun isLastVisibleInRow(focused : View?): Boolean {
        if (focused != null) {
            val lastPosition = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
            if (lastPosition != null && lastPosition == getViewPosition(focused)) {
                return true
            }
        }
        return false
    }


    // Moves to the new focus only when more than delayMs has passed since the last accepted move;
    // otherwise keeps the old focus. Returns the chosen view and the updated time of the last move.
    fun pickFocusByTimer(lastTime : Long, delayMs : Int, oldFocus : View?, newFocus : View?) : Pair<View?, Long>
    {
        var focusView = newFocus
        var timeFrameLimit : Long? = lastTime
        // For example, with lastTime 1000 and delay 200: at 1150 the gap of 150 is not over 200,
        // so oldFocus and 1000 are returned. At 1250 newFocus is kept, 1250 is returned, and
        // newFocus's position becomes the selected one.
        if (System.currentTimeMillis() - (timeFrameLimit ?: 0L) > delayMs)
        {
            focusView = newFocus
            timeFrameLimit = System.currentTimeMillis()
            getViewPosition(focusView)?.let {
                setSelectedPosition(it)
            }
        } else {
            focusView = oldFocus
        }
        return focusView to (timeFrameLimit ?: 0L)
    }

    fun findRowViewInDirection(
            nextSelectedItemPosition: Int,
            dir: Int
        ): View? {
            // Only up and down map to a neighbouring row, at position minus one or plus one. Any
            // other direction gives null, so the default candidate stays.
            return when (dir) {
                View.FOCUS_UP -> {
                    findFocusableInRow(nextSelectedItemPosition - 1)
                }

                View.FOCUS_DOWN -> {
                    findFocusableInRow(nextSelectedItemPosition + 1)
                }

                else -> {
                    null
                }
            }
        }

    fun findFocusableInRow(i: Int): View? {
        // A row with no bound view holder, such as one scrolled out of view, gives null.
        val layout = findViewHolderForAdapterPosition(i)?.itemView
        return (layout?.findViewById<View>(ViewIds.channelEpgGridView) as? EpgHorizontalGridView)?.findFocusedView()
    }

    fun findNextRowFocus(focused: View?, dir: Int): View? {
        getParentPosition(focused)?.let {
            return findRowViewInDirection(it, dir)
        }
        return null
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        Logger.d("focusSearch dir=" + focusDirectionName(direction) + " " + describeView(focused))
        // The default search result is the fallback whenever no neighbouring row supplies a view.
        var focusCandidate = super.focusSearch(focused, direction)
        if (childCount == 0) {
            Logger.d("focusSearch - childCount == 0")
            return null
        }

        // handle U/D jumping
        findNextRowFocus(focused, direction)?.let {
            focusCandidate = it
        }
        // Up and down moves then pass through the throttling checks, which may hand back the
        // currently focused view instead of the candidate.
        when (direction) {
            View.FOCUS_DOWN -> {
                focusCandidate = chooseDownFocus(focused, focusCandidate)
            }

            View.FOCUS_UP -> {
                focusCandidate = chooseUpFocus(focused, focusCandidate)
            }
        }
        return focusCandidate
    }
}

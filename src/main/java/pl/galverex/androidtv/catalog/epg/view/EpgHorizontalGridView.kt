/*
 * Horizontal RecyclerView row of an EPG that decides where D-pad focus goes. focusSearch gates the
 * default search by the row's position in the outer list and in the catalog grid. It then hands
 * right and left moves to handleScrollRight and handleScrollLeft, which keep focus or report an
 * edge through ScrollListener, and every other direction to handleVerticalFocus. When the row
 * gains focus, or a child takes focus after a reset, a posted lookup focuses the child under
 * visibleRect, narrowed to the current time line when it is shown. resetScrollState runs on detach
 * and on removal of detached views; it clears visibleRect and re-arms that one-shot restore.
 */
package pl.galverex.androidtv.catalog.epg.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min
import logging.Logger
import catalog.util.findActivity
import viewbounds.ViewBoundsChecker
import pl.galverex.androidtv.catalog.ViewIds
import pl.galverex.androidtv.catalog.epg.layoutmanager.CoreLinearLayoutManager
import pl.galverex.androidtv.catalog.ui.list.CatalogGridView

// Horizontal EPG row that keeps vertical focus moves aligned with the current time line
class EpgHorizontalGridView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * One-shot flag: the first requestChildFocus after a reset clears it and posts a focus lookup,
     * and resetScrollState sets it again.
     */
    private val pendingFocusRestore = AtomicBoolean(true)
    /**
     * Area whose horizontal middle picks the child in findFocusedView; null means the whole row.
     */
    var visibleRect: Rect? = null
    /**
     * Told by the horizontal handlers when focus stays at an edge.
     */
    var scrollListener: ScrollListener? = null

    init {
        layoutManager = object : CoreLinearLayoutManager(
            context, HORIZONTAL, false
        ) {
            // Returning true skips the default scroll-to-focused-child behaviour
            override fun onRequestChildFocus(
                parent: RecyclerView,
                state: RecyclerView.State,
                child: View,
                focused: View?
            ): Boolean {
                return true
            }
        }

        // Keeps no scrolled-off views in the view cache, so they go to the recycled pool and are
        // rebound when they return.
        setItemViewCacheSize(0)
    }

    /**
     * Searched from the root view on every access; null when no such grid is in the hierarchy.
     */
    private val catalogVerticalGridView: CatalogGridView?
        get() = rootView?.findViewById(ViewIds.catalogVerticalGridView)

    /**
     * Fixed fifth ancestor, whose adapter position in the catalog grid isFocusSearchAllowed reads;
     * a shallower hierarchy throws.
     */
    private val epgView: View
        get() = parent.parent.parent.parent.parent as View

    private val timeLineView: View?
        get() = this@EpgHorizontalGridView.findActivity()?.findViewById(ViewIds.timeVerticalLine)

    /**
     * Returns false only for FOCUS_DOWN from the last row of the outer list when the catalog grid
     * exists and epgView is its last item. Example: a grid of 4 items with epgView at 3, row 4 of
     * 5, gives false. With no focused view the position is Int.MAX_VALUE, which never equals
     * itemCount - 1.
     */
    fun isFocusSearchAllowed(
        focused: View?,
        itemsCount: Int,
        position: Int,
        direction: Int
    ): Boolean {
        // Logged only; the decision uses the adapter count below.
        val allProductsCount = catalogVerticalGridView?.layoutManager?.itemCount
        Logger.debug(allProductsCount.toString())

        // block moving focus down from the last row of the catalog grid
        val itemCount = catalogVerticalGridView?.adapter?.itemCount ?: 0

        val currentViewPosition =
            focused?.let { catalogVerticalGridView?.getChildAdapterPosition(epgView) }
                ?: Int.MAX_VALUE

        val isScrollBlockedInLastRowToDown =
            direction == View.FOCUS_DOWN && hasCatalogGridView() && position == itemsCount - 1 && currentViewPosition == itemCount - 1

        return !isScrollBlockedInLastRowToDown
    }

    fun resetScrollState() {
        visibleRect = null
        pendingFocusRestore.set(true)
    }

    fun postFindFocusOnEpg() {
        // Posted so it runs after the current focus and layout pass; it then focuses the child
        // under visibleRect or under the time line.
        post {
            Logger.debug("findFocusOnEpg")
            findFocusedView()?.requestFocus()
        }
    }

    // Finds the child under the horizontal middle of the given rect, clipped to this view
    fun findViewUnderRect(rect: Rect?): View? {
        // getHitRect gives this row's bounds in its parent's coordinates, and a null rect falls
        // back to a copy of them.
        val hitRect = Rect()
        getHitRect(hitRect)

        val rectParam = rect ?: Rect(hitRect)
        // Rect.intersect changes the passed rect in place, so visibleRect itself can be narrowed
        // to the time line.
        stickToCurrentTime(rectParam)

        // Example: hit rect 100..1100 and rect 50..600 give max 100, min 600, midpoint 350, and
        // minus 100 gives x = 250 inside the row; y is half the height.
        val targetX =
            (max(rectParam.left, hitRect.left) + min(rectParam.right, hitRect.right)) / 2f - hitRect.left
        val targetY = hitRect.exactCenterY() - hitRect.top

        return findChildViewUnder(targetX, targetY)
    }

    fun findFocusedView(): View? = findViewUnderRect(visibleRect)

    /**
     * The view is only checked for null. The result is the position of this row's parent in the
     * grandparent RecyclerView, or -1 if that lookup throws, as when the grandparent is not a
     * RecyclerView.
     */
    fun getItemPositionInParent(view: View?): Int {
        if (view == null) return -1
        return try {
            (parent.parent as RecyclerView)
                .getChildAdapterPosition(parent as View)
        } catch (ex: Exception) {
            Logger.error(ex)
            -1
        }
    }

    // Converts a rect from screen coordinates into the coordinates of the view's parent
    fun offsetRectToView(view: View, rect: Rect) {
        // Example: a hit left of 40 and a global left of 240 give offsetX -200, so a rect at
        // global x 500 moves to 300.
        val hitRectOfView = Rect()
        view.getHitRect(hitRectOfView)

        val globalRect = Rect()
        view.getGlobalVisibleRect(globalRect)

        val offsetX = hitRectOfView.left - globalRect.left
        val offsetY = hitRectOfView.top - globalRect.top

        rect.offset(offsetX, offsetY)
    }

    fun isFirstVisibleInRow(focused: View?): Boolean {
        focused ?: return false
        // findFirstVisibleItemPosition also counts a partly visible item. A null view, a view
        // outside this list, or a manager that is not linear gives false.
        val itemPosition = (layoutManager as? LinearLayoutManager)
            ?.findFirstVisibleItemPosition()
        val adapterPosition = getViewAdapterPosition(focused)
        return adapterPosition != null && itemPosition == adapterPosition
    }

    fun isLastVisibleInRow(focused: View?): Boolean {
        focused ?: return false
        val itemPosition =
            (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
        val adapterPosition = getViewAdapterPosition(focused)
        return adapterPosition != null && itemPosition == adapterPosition
    }

    fun getViewAdapterPosition(view: View?): Int? {
        if (view == null) return null
        return findContainingViewHolder(view)?.absoluteAdapterPosition
    }

    /**
     * candidateForFocused is the focused view and focusCandidate is the default search result; the
     * candidate is returned only when accepted, otherwise focus stays.
     */
    fun handleScrollLeft(
        candidateForFocused: View?,
        focusCandidate: View?
    ): View? {
        var resolvedFocused = candidateForFocused
        Logger.debug(focusCandidate.toString())

        val candidatePosition = getViewAdapterPosition(candidateForFocused)
        // False only when the focused view is item 0 and ViewBoundsChecker.isViewRectVisible
        // accepts it at its measured width; then focus stays and no edge is reported. A null
        // focused view counts as inside.
        val isViewInsideAdapter =
            !(candidatePosition == 0 && ViewBoundsChecker.isViewRectVisible(
                candidateForFocused,
                candidateForFocused?.measuredWidth ?: 0
            ))

        if (isViewInsideAdapter) {
            // The candidate is taken when the focused item is not the first visible one and the
            // candidate passes the MIN_PIXEL_VISIBLE check; otherwise onEdgeLeft fires.
            if (!isFirstVisibleInRow(candidateForFocused) && ViewBoundsChecker.isViewReallyVisibleHorizontally(
                    focusCandidate,
                    MIN_PIXEL_VISIBLE
                )
            ) {
                resolvedFocused =
                    safeReturnFocusedItem(candidateForFocused, focusCandidate)
            } else {
                scrollListener?.onEdgeLeft()
            }
        } else {
            Logger.debug("handleScrollLeft - !isViewIsInsideOurAdapter - ${adapter?.itemCount}")
        }
        return resolvedFocused
    }

    fun handleVerticalFocus(
        focusCandidate: View?,
        focused: View?,
        direction: Int
    ): View? {
        val itemCount =
            (parent.parent as RecyclerView).layoutManager?.itemCount ?: 0
        val itemPosition = getItemPositionInParent(focused)

        // A null candidate with a non-null focused view is unequal, so it takes the else branch
        // and keeps focus on the focused view.
        val isNotMoved = focusCandidate == focused

        // at the first or last row with no move, let the outer list search for the next focus
        return if (isNotMoved && (itemPosition == 0 || itemPosition == itemCount - 1)) {
            // Three levels up is asked to search, so focus can leave the outer list; a null or
            // detached result falls back to focused.
            val nextFocusForParentSearch =
                (parent.parent.parent.focusSearch(
                    focused,
                    direction
                ))
            safeReturnFocusedItem(focused, nextFocusForParentSearch)
        } else {
            safeReturnFocusedItem(focused, focusCandidate)
        }
    }

    fun handleScrollRight(
        candidateForFocused: View?,
        focusCandidate: View?
    ): View? {
        var resolvedFocused = candidateForFocused

        // focus is not moving and the end of the focused view is visible
        val isInsideOurAdapter = when (candidateForFocused) {
            focusCandidate -> !ViewBoundsChecker.isViewEndVisible(
                focusCandidate,
                candidateForFocused?.measuredWidth ?: 0
            )
            else -> true
        }
        if (isInsideOurAdapter) {
            // Mirror of the left case, but against the last visible item and firing onEdgeRight.
            if (!isLastVisibleInRow(candidateForFocused) && ViewBoundsChecker.isViewReallyVisibleHorizontally(
                    focusCandidate,
                    MIN_PIXEL_VISIBLE
                )
            ) {
                Logger.debug("handleScrollRight - safeReturnFocusedItem - isLastCurrentlyVisibleInRow(focused): ${isLastVisibleInRow(candidateForFocused)}, !ViewBoundsChecker.isViewReallyVisibleHorizontally(focusCandidate, MIN_PIXEL_VISIBLE) - ${!ViewBoundsChecker.isViewReallyVisibleHorizontally(focusCandidate, MIN_PIXEL_VISIBLE)}")

                resolvedFocused =
                    safeReturnFocusedItem(candidateForFocused, focusCandidate)
            } else {
                Logger.debug("handleScrollRight - isLastCurrentlyVisibleInRow(focused) || !ViewBoundsChecker.isViewReallyVisibleHorizontally(focusCandidate, MIN_PIXEL_VISIBLE)")
                scrollListener?.onEdgeRight()
            }
        } else {
            Logger.debug("handleScrollRight - !isViewIsInsideOurAdapter")
        }
        return resolvedFocused
    }

    fun hasCatalogGridView(): Boolean {
        return catalogVerticalGridView != null
    }

    /**
     * Prefers an attached candidate, then the focused view, then the first child. With both null
     * and no children, getChildAt(0) is null against a non-null return type; focusSearch returns
     * before this when childCount is 0.
     */
    fun safeReturnFocusedItem(focused: View?, focusCandidate: View?): View {
        Logger.debug("safeReturnFocusedItem")
        return if (focusCandidate != null && focusCandidate.parent != null) {
            Logger.debug("safeReturnFocusedItem - focusCandidate $focusCandidate")
            focusCandidate
        } else {
            val firstChild = getChildAt(0)
            Logger.debug("safeReturnFocusedItem - focused ?: getChildAt(0) - $focused ?: $firstChild")
            focused ?: getChildAt(0)
        }
    }

    // Narrows the rect to the current time line when it is shown
    fun stickToCurrentTime(rect: Rect) {
        // Example: rect 100..1100 and a converted time line at 640..642 leave rect 640..642, so
        // the program under the line is picked. With no overlap or a hidden line the rect stays
        // unchanged.
        val timeLineRect = Rect()
        if (timeLineView?.isShown == true) {
            if (timeLineView?.getGlobalVisibleRect(timeLineRect) == true) {
                // Moves the time line's window rect into this row's parent coordinates, the space
                // getHitRect uses.
                offsetRectToView(this, timeLineRect)
                if (rect.intersect(timeLineRect)) {
                    Logger.debug("Sticking EPG vertical focus to current time")
                }
            }
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        Logger.debug("focusSearch dir=${focusDirectionName(direction)} ${describeView(focused)}")
        val itemCount =
            (parent.parent as RecyclerView).layoutManager?.itemCount ?: 0
        val itemPosition = getItemPositionInParent(focused)

        // The default search runs only for a valid row position and an allowed move; a -1 position
        // or a blocked FOCUS_DOWN leaves the candidate null.
        var focusCandidate =
            if (itemPosition >= 0 && itemPosition <= itemCount - 1 && isFocusSearchAllowed(
                    focused,
                    itemCount,
                    itemPosition,
                    direction
                )
            ) {
                super.focusSearch(focused, direction)
            } else {
                null
            }

        // nothing to focus when there are no children
        if (childCount == 0) {
            Logger.debug("focusSearch - childCount == 0")
            focusCandidate = null
            return focusCandidate
        }

        // A blocked FOCUS_DOWN reaches handleVerticalFocus with a null candidate and returns the
        // focused view, so focus does not move.
        return when (direction) {
            View.FOCUS_RIGHT -> handleScrollRight(focused, focusCandidate)
            View.FOCUS_LEFT -> handleScrollLeft(focused, focusCandidate)
            else -> handleVerticalFocus(
                focusCandidate,
                focused,
                direction
            )
        }
    }

    override fun onDetachedFromWindow() {
        Logger.debug("onDetachedFromWindow")
        // A re-attached row starts again from the whole row or the time line.
        resetScrollState()
        super.onDetachedFromWindow()
    }

    override fun onFocusChanged(hasFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect)
        // On entering the row, the posted lookup replaces whatever child the default search chose.
        if (hasFocus) {
            postFindFocusOnEpg()
        }
    }

    override fun removeDetachedView(child: View, animate: Boolean) {
        Logger.debug("onDetachedFromWindow")
        resetScrollState()

        super.removeDetachedView(child, animate)
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        // The flag is cleared before posting, so later child focus changes post nothing until a
        // reset. The nested post runs the lookup two queue turns later.
        if (pendingFocusRestore.get()) {
            pendingFocusRestore.set(false)
            post { postFindFocusOnEpg() }
        }
    }

    interface ScrollListener {
        fun onScroll(direction: Int, id: String? = null)
        fun onEdgeLeft()
        fun onEdgeRight()
    }

    companion object {
        /**
         * Threshold handed to ViewBoundsChecker.isViewReallyVisibleHorizontally when accepting a
         * horizontal candidate.
         */
        private const val MIN_PIXEL_VISIBLE = 100
    }
}

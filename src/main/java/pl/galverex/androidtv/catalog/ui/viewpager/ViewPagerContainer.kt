/*
 * A ConstraintLayout that inflates its own layout and fills the HorizontalGridView inside it with
 * DeeplinkEntry tabs, through a leanback ArrayObjectAdapter drawn by a TabPresenter. Construction
 * reads the selection_mode attribute, builds the presenter and adapter, and attaches them to the
 * grid with spacing decoration. setItems then diffs new entries into that adapter. When the
 * presenter asks whether an entry may be selected, the page listener answers, and with no listener
 * the answer is no. Focus-direction ids are copied onto the inner grid, and detaching clears both
 * the listener and the grid's adapter.
 */
package pl.galverex.androidtv.catalog.ui.viewpager

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import deeplink.DeeplinkEntry
import app.tabs.TabPresenter
import grid.decoration.GridSpacingDecoration
import pl.galverex.androidtv.catalog.DimenRes
import pl.galverex.androidtv.catalog.Layouts
import pl.galverex.androidtv.catalog.StyleableRes
import pl.galverex.androidtv.catalog.ViewIds
import catalog.util.LayoutDirectionHelper

class ViewPagerContainer(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Assigned once, inside setAdapter during construction, and setItems writes into it.
     */
    var viewPagerAdapter: ArrayObjectAdapter? = null
        private set

    private var presenter: TabPresenter<Any>? = null

    /**
     * Held as Any through an unchecked cast in setPageListener, and reset to null on detach, after
     * which canSelect refuses every entry.
     */
    private var pageListener: PageListener<Any>? = null

    interface PageListener<ITEM> {
        fun onItemSelected(item: DeeplinkEntry<ITEM>): Boolean
    }

    init {
        init(attrs)
    }

    companion object {
        /**
         * The selection_mode value for the default behaviour; any other value read from attributes
         * turns selectOnFocus on.
         */
        const val DEFAULT_SELECTION_MODE = 1
    }

    fun resetSelection() {
        // Writes -1 into the presenter's selectedIndex; does nothing while the presenter is null.
        presenter?.selectedIndex?.set(-1)
    }

    private fun setAdapter(selectOnFocus: Boolean) {
        presenter = TabPresenter(object : TabPresenter.TabListener<Any> {
            override fun canSelect(viewPagerItem: DeeplinkEntry<Any>): Boolean {
                // The listener's verdict decides selection; with no listener set, before
                // setPageListener or after detach, the entry cannot be selected.
                return pageListener?.onItemSelected(viewPagerItem) ?: false
            }

            override fun onFocusGained(viewPagerItem: DeeplinkEntry<Any>) {

            }

            override fun onFocusLost(viewPagerItem: DeeplinkEntry<Any>) {

            }

        }, selectOnFocus)

        // presenter was assigned just above, so the non-null assertions here and below hold.
        viewPagerAdapter =
            ArrayObjectAdapter(presenter!!)

        val adapter = ItemBridgeAdapter(viewPagerAdapter!!)
        FocusHighlightHelper.setupHeaderItemFocusHighlight(adapter, false)
        // findViewById's result is used without a null check, so the inflated layout must contain
        // this id.
        findViewById<HorizontalGridView>(ViewIds.viewPagerVerticalGridView).apply {
            setAdapter(adapter)
            addItemDecoration(
                GridSpacingDecoration(DimenRes.grid_0_50, DimenRes.grid_0)
            )
            LayoutDirectionHelper.setMenuFocus(this)
        }
    }


    fun init(attrs: AttributeSet?) {
        // Inflation must come first, because setAdapter looks up the grid among the inflated
        // children.
        inflate(context, Layouts.widget_view_pager_container, this)

        setAdapter(readSelectionMode(attrs))
    }

    /**
     * Attribute absent: getInt returns 1, so the result is false; value 0 gives true, meaning
     * select on focus.
     */
    fun readSelectionMode(attrs: AttributeSet?): Boolean {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.ViewPagerContainer, 0, 0
        )
        val mode = typedArray.getInt(
            StyleableRes.ViewPagerContainer_selection_mode,
            DEFAULT_SELECTION_MODE
        )
        typedArray.recycle()
        return mode != DEFAULT_SELECTION_MODE
    }

    fun getHorizontalView(): HorizontalGridView? {
        return findViewById(ViewIds.viewPagerVerticalGridView)
    }

    @Suppress("UNCHECKED_CAST")
    fun <ITEM> getViewPagerPresenter(): TabPresenter<ITEM>? {
        return presenter?.let {
            it as TabPresenter<ITEM>
        }
    }

    override fun onDetachedFromWindow() {
        pageListener = null
        // Nothing in this class attaches an adapter again, since setAdapter runs only from init.
        findViewById<HorizontalGridView>(ViewIds.viewPagerVerticalGridView).adapter = null
        super.onDetachedFromWindow()
    }

    fun <ITEM> setItems(list: List<DeeplinkEntry<ITEM>>) {
        // The diff callback lets the adapter apply only the changed, added or removed entries
        // instead of replacing the whole list.
        viewPagerAdapter?.setItems(list, DeeplinkEntry.Factory.diffCallback<ITEM>())
    }

    /**
     * Applied to both this container and the inner grid, so focus leaving the grid downward
     * reaches the same target; the same pattern is used for left, right and up.
     */
    override fun setNextFocusDownId(nextFocusDownId: Int) {
        super.setNextFocusDownId(nextFocusDownId)
        getHorizontalView()?.apply {
            setNextFocusDownId(nextFocusDownId)
        }
    }

    override fun setNextFocusLeftId(nextFocusLeftId: Int) {
        super.setNextFocusLeftId(nextFocusLeftId)
        getHorizontalView()?.apply {
            setNextFocusLeftId(nextFocusLeftId)
        }
    }

    override fun setNextFocusRightId(nextFocusRightId: Int) {
        super.setNextFocusRightId(nextFocusRightId)
        getHorizontalView()?.apply {
            setNextFocusRightId(nextFocusRightId)
        }
    }

    override fun setNextFocusUpId(nextFocusUpId: Int) {
        super.setNextFocusUpId(nextFocusUpId)
        getHorizontalView()?.apply {
            setNextFocusUpId(nextFocusUpId)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <ITEM> setPageListener(listener: PageListener<ITEM>) {
        // Unchecked cast; a mismatched ITEM type only fails later, when the presenter hands
        // entries to the listener.
        this.pageListener = listener as PageListener<Any>
    }

    fun setSelectionOnFocus(selectOnFocus: Boolean) {
        // Changes the live presenter, overriding the value that came from the selection_mode
        // attribute.
        presenter?.selectOnFocus = selectOnFocus
    }
}

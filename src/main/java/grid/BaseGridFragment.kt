/*
 * Sets up a leanback vertical grid for a fragment. onViewCreated builds an ArrayObjectAdapter from
 * the subclass's presenter selector and connects it to the grid through an ItemBridgeAdapter.
 * setItems and submitItems then replace its contents, and onDestroyView drops both adapters, so
 * item calls made while no view exists do nothing.
 */
package grid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.DiffCallback
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import tvapp.R

/**
 * Fragment showing its items in one vertical leanback grid: the subclass supplies the presenters,
 * and may change the column count, the item decoration and the grid padding.
 */
abstract class BaseGridFragment<T> : Fragment() {

    /**
     * Passed straight to View.setPadding, so each side is in pixels.
     */
    class GridPadding(val start: Int, val top: Int, val end: Int, val bottom: Int)

    /**
     * Set only in onViewCreated and cleared in onDestroyView; while it is null, setItems and
     * submitItems are ignored.
     */
    var adapter: ArrayObjectAdapter? = null
        private set

    open val layoutResId: Int
        get() = R.layout.fragment_vertical_multi_rows

    /**
     * Read once, when the view is created; changing it later does not affect an existing grid.
     */
    open val columnCount: Int
        get() = 1

    open val itemSpacing: Int
        get() = 0

    abstract fun createPresenterSelector(): PresenterSelector

    open fun getGridView(): VerticalGridView? = view?.findViewById(R.id.verticalGridView)

    open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    open fun createGridPadding(): GridPadding? = null

    /**
     * With a callback the adapter diffs old against new items; with null it replaces the whole
     * list. The cast means the callback must accept every element of list.
     */
    open fun setItems(list: List<Any>, diffCallback: DiffCallback<*>?) {
        @Suppress("UNCHECKED_CAST")
        if (diffCallback != null) {
            adapter?.setItems(list, diffCallback as DiffCallback<Any>)
        } else {
            adapter?.setItems(list, null)
        }
    }

    fun submitItems(items: List<T>) {
        setItems(items.map { it as Any }, null)
    }

    fun showLoading() {
        view?.findViewById<View>(R.id.progress)?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        view?.findViewById<View>(R.id.progress)?.visibility = View.GONE
    }

    /**
     * The layout has no separate empty view: an empty list hides the grid.
     */
    open fun showEmptyView() {
        // INVISIBLE rather than GONE, so the grid keeps its space in the layout.
        getGridView()?.visibility = View.INVISIBLE
    }

    open fun hideEmptyView() {
        getGridView()?.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentAdapter = ArrayObjectAdapter(createPresenterSelector())
        adapter = contentAdapter
        getGridView()?.apply {
            setNumColumns(columnCount)
            createItemDecoration()?.let { addItemDecoration(it) }
            createGridPadding()?.let { setPadding(it.start, it.top, it.end, it.bottom) }
            // Inside apply this sets the grid's own adapter, not the fragment's property.
            adapter = ItemBridgeAdapter(contentAdapter)
        }
    }

    /**
     * Detaches the bridge adapter before the view is destroyed and nulls the fragment's copy, so
     * item calls are no-ops until the next view.
     */
    override fun onDestroyView() {
        getGridView()?.adapter = null
        adapter = null
        super.onDestroyView()
    }
}

package grid

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.VerticalGridView
import app.res.ResourceIds

/**
 * Fragment showing catalog items in the layout's vertical leanback grid (id verticalGridView). The
 * subclass inflates the layout and supplies the presenters and the column count; the items come
 * through setItems. The optional title view (id title) shows the title only when shouldShowTitle
 * is true, and the optional progress view (id progress) is the loading indicator.
 */
abstract class CatalogGridFragment<T> : Fragment() {

    private var adapter: ArrayObjectAdapter? = null

    open fun getColumnCount(): Int = 1

    open fun shouldShowTitle(): Boolean = false

    abstract fun createPresenterSelector(): PresenterSelector

    private fun getGridView(): VerticalGridView? = view?.findViewById(ResourceIds.verticalGridView)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentAdapter = ArrayObjectAdapter(createPresenterSelector())
        adapter = contentAdapter
        getGridView()?.apply {
            setNumColumns(getColumnCount())
            adapter = ItemBridgeAdapter(contentAdapter)
        }
        view.findViewById<TextView>(ResourceIds.title)?.visibility =
            if (shouldShowTitle()) View.VISIBLE else View.GONE
    }

    fun setTitleText(text: CharSequence) {
        if (shouldShowTitle()) {
            view?.findViewById<TextView>(ResourceIds.title)?.text = text
        }
    }

    fun setItems(items: List<T>) {
        adapter?.setItems(items, null)
    }

    fun showLoading() {
        view?.findViewById<View>(ResourceIds.progress)?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        view?.findViewById<View>(ResourceIds.progress)?.visibility = View.GONE
    }

    /**
     * The layout has no separate empty view: an empty list hides the grid.
     */
    fun showEmpty() {
        getGridView()?.visibility = View.INVISIBLE
    }

    fun showGrid() {
        getGridView()?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        getGridView()?.adapter = null
        adapter = null
        super.onDestroyView()
    }
}

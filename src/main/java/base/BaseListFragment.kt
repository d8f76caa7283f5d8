/*
 * Builds a list screen in code: a header and a Leanback grid, layered under an empty message, an
 * error view and a progress bar. Items go through submitItems into one ArrayObjectAdapter that
 * outlives each view, and onViewCreated wraps it in a fresh ItemBridgeAdapter. A bound
 * ObservableBoolean drives the progress bar through a property callback, and onDestroyView
 * detaches that callback along with the grid's adapter.
 */
package base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalGridView
import app.R
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.ui.ErrorView

/**
 * A screen with a header, a grid (or a one-column list) of items, an error view, an empty message
 * and a loading indicator. The views carry the ids R.id.gridRoot, headerTitle, verticalGridView,
 * gridErrorView and progressBar; subclasses give the presenters through createAdapter.
 */
abstract class BaseListFragment<T> : Fragment() {

    /**
     * Created on first use, which is onViewCreated at the latest or an earlier submitItems. It
     * belongs to the fragment, so items survive the view being destroyed and rebuilt.
     */
    private val itemsAdapter by lazy { ArrayObjectAdapter(createAdapter()) }

    private var loading: ObservableBoolean? = null
    private val loadingCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateLoading()
        }
    }

    abstract fun createAdapter(): ClassPresenterSelector

    open fun gridColumns(): Int = 1

    open fun useGridLayout(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context).apply { id = R.id.gridRoot }
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(TextView(context).apply { id = R.id.headerTitle })
        content.addView(
            VerticalGridView(context).apply {
                id = R.id.verticalGridView
                // gridColumns applies only when useGridLayout returns true; with the defaults the
                // grid has one column.
                setNumColumns(if (useGridLayout()) gridColumns() else 1)
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // FrameLayout draws later children on top, so the layers run list, empty message, error
        // view, progress bar; the progress bar shows even over an error.
        root.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(
            TextView(context).apply {
                id = R.id.gridEmptyView
                text = TranslationManager.getStringById(R.string.i18n_no_data_message)
                visibility = View.GONE
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        root.addView(
            ErrorView(context).apply { id = R.id.gridErrorView },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        root.addView(
            ProgressBar(context).apply {
                id = R.id.progressBar
                visibility = View.GONE
            },
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<VerticalGridView>(R.id.verticalGridView).adapter = ItemBridgeAdapter(itemsAdapter)
    }

    override fun onDestroyView() {
        view?.findViewById<VerticalGridView>(R.id.verticalGridView)?.let { grid ->
            (grid.adapter as? ItemBridgeAdapter)?.clear()
            grid.adapter = null
        }
        // After this the flag no longer holds the callback, or this fragment through it. A new
        // view needs bindLoading again.
        loading?.removeOnPropertyChangedCallback(loadingCallback)
        loading = null
        super.onDestroyView()
    }

    /** Shows the progress indicator while the given flag is set. */
    fun bindLoading(loading: ObservableBoolean) {
        // The previous flag is unhooked first, so only the latest bound flag drives the indicator.
        this.loading?.removeOnPropertyChangedCallback(loadingCallback)
        this.loading = loading
        loading.addOnPropertyChangedCallback(loadingCallback)
        updateLoading()
    }

    private fun updateLoading() {
        // The value is read now but applied in a post to the view's queue, so the change runs on
        // the UI thread. With no view, nothing is posted.
        val isLoading = loading?.get() == true
        view?.post {
            view?.findViewById<View>(R.id.progressBar)?.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    fun setHeader(title: CharSequence) {
        view?.findViewById<TextView>(R.id.headerTitle)?.text = title
    }

    fun submitItems(items: List<T>) {
        // With no diff callback the whole content is replaced, and this works even before the view
        // exists.
        itemsAdapter.setItems(items, null)
    }

    fun showGrid() {
        view?.findViewById<View>(R.id.gridEmptyView)?.visibility = View.GONE
        view?.findViewById<View>(R.id.verticalGridView)?.visibility = View.VISIBLE
    }

    fun showEmpty() {
        // Items are dropped too, so a later showGrid shows an empty list until submitItems runs
        // again.
        itemsAdapter.clear()
        view?.findViewById<View>(R.id.verticalGridView)?.visibility = View.GONE
        view?.findViewById<View>(R.id.gridEmptyView)?.visibility = View.VISIBLE
    }

    fun hideError() {
        view?.findViewById<ErrorView>(R.id.gridErrorView)?.removeErrorFragment(childFragmentManager, null)
    }
}

package app.ui.common

import androidx.leanback.app.RowsSupportFragment

open class LeanbackListFragment : RowsSupportFragment() {
    override fun onDestroyView() {
        // Drops the adapter from getVerticalGridView() before the superclass destroys the view.
        getVerticalGridView().setAdapter(null)
        super.onDestroyView()
    }
}

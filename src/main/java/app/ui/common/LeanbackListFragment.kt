package app.ui.common

import androidx.leanback.app.b_2

open class LeanbackListFragment : b_2() {
    override fun onDestroyView() {
        // Drops the adapter from y() before the superclass destroys the view.
        y().setAdapter(null)
        super.onDestroyView()
    }
}

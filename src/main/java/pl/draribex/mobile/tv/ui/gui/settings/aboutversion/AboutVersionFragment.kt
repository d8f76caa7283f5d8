/*
 * Lists version and diagnostic details as a vertical grid of SettingItem rows supplied by
 * AboutVersionViewModel. After the view is created it observes two streams. The item list replaces
 * the grid contents. The error stream is shown in the layout's error view. Both observers are
 * removed when the view is destroyed.
 */
package pl.draribex.mobile.tv.ui.gui.settings.aboutversion

import android.os.Bundle
import android.view.View
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.PresenterSelector
import app.catalog.verticalgrid.VerticalGridFragment
import app.res.ResourceIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.error.ErrorView
import pl.draribex.mobile.tv.ui.gui.settings.SettingItem
import pl.draribex.mobile.tv.ui.gui.settings.SettingItemPresenter

class AboutVersionFragment : VerticalGridFragment() {

    private val viewModel by viewModel<AboutVersionViewModel>()

    override val numRows: Int
        get() = 0

    /**
     * Only SettingItem has a presenter registered, so items of any other class have no row
     * renderer here.
     */
    override fun createPresenter(): PresenterSelector {
        return ClassPresenterSelector().apply {
            addClassPresenter(SettingItem::class.java, SettingItemPresenter())
        }
    }

    private fun observeViewModel() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            onItemsLoaded(it)
        }
        viewModel.errorSubject.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    private fun unobserveViewModel() {
        viewModel.itemsLiveData.removeObservers(viewLifecycleOwner)
        viewModel.errorSubject.removeObservers(viewLifecycleOwner)
    }

    private fun onItemsLoaded(items: List<SettingItem>) {
        setItems(items)
    }

    private fun showError(error: Throwable) {
        // If the view is gone or has no multiRowsErrorView, the safe calls stop and the error is
        // not shown.
        view?.findViewById<ErrorView>(ResourceIds.multiRowsErrorView)?.showErrorFragment(requireActivity(), childFragmentManager, error, true)
    }

    override fun onDestroyView() {
        unobserveViewModel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    companion object Factory {
        fun create(): AboutVersionFragment = AboutVersionFragment()
    }
}

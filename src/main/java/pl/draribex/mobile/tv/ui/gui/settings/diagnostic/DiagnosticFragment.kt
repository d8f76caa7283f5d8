/*
 * Shows diagnostic settings as a vertical grid of SettingItem rows filled from
 * DiagnosticViewModel, and switches to an error view when the view model reports a failure.
 * Observers are attached in onViewCreated and removed in onDestroyView, both tied to
 * viewLifecycleOwner, so updates reach only a live view.
 */
package pl.draribex.mobile.tv.ui.gui.settings.diagnostic

import android.os.Bundle
import android.view.View
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.PresenterSelector
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.error.ErrorView
import pl.draribex.mobile.tv.ui.gui.settings.SettingItem
import pl.draribex.mobile.tv.ui.gui.settings.SettingItemPresenter
import app.res.ResourceIds
import app.catalog.verticalgrid.VerticalGridFragment

class DiagnosticFragment : VerticalGridFragment() {

    companion object {
        fun newInstance() = DiagnosticFragment();
    }

    private val viewModel: DiagnosticViewModel by viewModel()

    override fun createPresenter(): PresenterSelector {
        return ClassPresenterSelector().apply {
            // Rows are matched to presenters by class, and SettingItem is the only class
            // registered here.
            addClassPresenter(SettingItem::class.java, SettingItemPresenter())
        }
    }

    override val numRows: Int get() {
        return 0;
    }

    private fun showError(it: Throwable) {
        // If the fragment has no view or the layout lacks this id, the error is silently not
        // shown.
        view?.findViewById<ErrorView>(ResourceIds.multiRowsErrorView)?.let { errorView ->
            errorView.showErrorFragment(
                requireActivity(),
                childFragmentManager,
                it,
                true
            )
        }
    }

    private fun observeItems() {
        // Each emission replaces the grid contents with the whole list.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            setItems(items)
        }
        viewModel.errorSubject?.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    private fun detachObservers() {
        viewModel.items.removeObservers(viewLifecycleOwner)
        viewModel.errorSubject.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // Observers are removed while viewLifecycleOwner is still valid, before the base class
        // tears the view down.
        detachObservers()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeItems()
    }

}

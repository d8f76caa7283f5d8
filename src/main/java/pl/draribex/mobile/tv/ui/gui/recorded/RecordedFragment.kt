/*
 * Shows recordings in a three-column Leanback grid. On view creation it attaches the click
 * handler, observes the view model's list and then asks it to fetch. An empty list shows the empty
 * view; otherwise the items are diffed into the grid. Clicking a recording opens its details
 * through the shared deeplink view model.
 */
package pl.draribex.mobile.tv.ui.gui.recorded

import android.os.Bundle
import android.view.View
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.PresenterSelector
import logging.Logger
import app.ui.presenter.SelectableItemPresenter
import grid.BaseGridFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel

class RecordedFragment : BaseGridFragment<RecordedUiModel>() {
    companion object {
        fun newInstance() = RecordedFragment()
    }

    private val recordedViewModel: RecordedViewModel by viewModel()
    /**
     * Shared with the hosting activity, so opening a fragment is handled outside this screen.
     */
    private val mainViewModel: DeeplinkViewModel by sharedViewModel()

    /**
     * The single presenter instance is kept as a field so the click listener can be set on it here
     * and cleared on it later.
     */
    private val presenter = SelectableItemPresenter()

    override val columnCount get() = 3

    override fun createPresenterSelector(): PresenterSelector {
        val presenterSelector = ClassPresenterSelector()
        presenterSelector.addClassPresenter(RecordedUiModel::class.java, presenter)
        return presenterSelector
    }

    private fun setupItemClickListener() {
        presenter.setOnItemClickListener {
            Logger.debug("setOnItemViewClickedListener $it")
            // Any non-null item is reported to the view model before the type check below decides
            // whether a details screen opens.
            if (it != null) {
                recordedViewModel.dispatchSectionClick(it.rating)
            }
            when (it) {
                is RecordedUiModel -> {
                    mainViewModel.openFragment(DetailsFragment.newInstance(it.id))
                }
                else -> {
                    if (it != null) {
                        Logger.warning("not handled click on item ${it.javaClass.simpleName}")
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is attached before the base class sets up the view, and the observer is
        // registered before fetching starts.
        setupItemClickListener()
        super.onViewCreated(view, savedInstanceState)
        observeRecordings()

        recordedViewModel.fetchData()
    }

    private fun observeRecordings() {
        recordedViewModel.recordingsLiveData.observe(viewLifecycleOwner) {
            // An empty result must hide the loading state here, because no items are handed to the
            // grid.
            if (it.isEmpty()) {
                hideLoading()
                showEmptyView()
            } else {
                hideEmptyView()
                setItems(it, RecordedUiModel.DIFF_CALLBACK)
            }
        }
    }

    override fun onDestroyView() {
        recordedViewModel.recordingsLiveData.removeObservers(viewLifecycleOwner)
        // The presenter lives as long as the fragment, so clearing the listener stops it from
        // holding click handlers after the view is gone.
        presenter.setOnItemClickListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to this screen logs another screen view.
        recordedViewModel.sendScreenView()
    }
}

/*
 * Shows purchased items in a three-column grid and turns clicks into navigation. On view creation
 * it builds the presenter selector around one SelectableItemPresenter whose pagination hook asks
 * PurchasedViewModel for the next page, then observes the item list and errors with the view
 * lifecycle. Lists after the first reach showVideos, which toggles the loading and empty views.
 * Clicks are reported to the view model and open DetailsFragment through the shared
 * DeeplinkViewModel.
 */
package pl.draribex.mobile.tv.ui.gui.purchased

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.leanback.widget.PresenterSelector
import app.res.StringIds
import app.ui.presenter.SelectableItemPresenter
import grid.BaseGridFragment
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.core.pagination.PaginationPresenters
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.model.ProgramItem
import pl.draribex.mobile.tv.ui.model.SectionItemUiModel

class PurchasedFragment : BaseGridFragment<Any>() {

    private var rowsAdapter: PresenterSelector? = null

    private val purchasedViewModel: PurchasedViewModel by viewModel()

    private val mainViewModel: DeeplinkViewModel by sharedViewModel()

    private val paginator = SelectableItemPresenter()
    /**
     * Starts true only when the fragment instance is created and is never reset, so after the view
     * is recreated on the same instance the first list observed is shown.
     */
    private var skipFirstUpdate = true


    override fun onDestroyView() {
        // The presenter outlives the view; setupPagination registers the listener again on each
        // onViewCreated.
        paginator.setOnItemClickListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        purchasedViewModel.sendScreenView()
    }

    private fun setupPagination() {
        rowsAdapter = PaginationPresenters.createPresenterSelector(paginator) { purchasedViewModel.fetchNextPage() }
        paginator.setOnItemClickListener(::handleItemClick)
    }

    private fun handleItemClick(itemViewHolder: ProgramItem?) {
        Logger.debug("setOnItemViewClickedListener $itemViewHolder")
        if (itemViewHolder != null) {
            // A non-SectionItemUiModel is reported with id 0 and then only logged; a
            // SectionItemUiModel with itemId 42 reports 42 and opens details for 42.
            purchasedViewModel.dispatchSectionClick((itemViewHolder as? SectionItemUiModel)?.itemId ?: 0)
        }
        when (itemViewHolder) {
            is SectionItemUiModel -> {
                mainViewModel.openFragment(DetailsFragment.newInstance(itemViewHolder.itemId))
            }
            null -> Unit
            else -> Logger.warning("not handled click on item ${itemViewHolder.javaClass.simpleName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before anything calls createPresenterSelector, which throws while rowsAdapter is null.
        setupPagination()
        super.onViewCreated(view, savedInstanceState)

        purchasedViewModel.getItems().observe(viewLifecycleOwner) { onVideosLoaded(it) }
        purchasedViewModel.errorSubject.observe(viewLifecycleOwner) { onLoadError(it) }
    }

    private fun onLoadError(throwable: Throwable) {
        Toast.makeText(requireContext(), StringIds.error_generic_message, Toast.LENGTH_LONG).show()

    }

    private fun onVideosLoaded(videos: List<Any>) {
        // The first list is dropped even when empty, so the loading and empty views stay unchanged
        // until a second emission.
        if (skipFirstUpdate) {
            skipFirstUpdate = false
            return
        }
        showVideos(videos)
    }

    private fun showVideos(videos: List<Any>) {
        if (videos.isEmpty()) {
            hideLoading()
            showEmptyView()
        } else {
            hideLoading()
            hideEmptyView()
            setItems(videos, PaginationPresenters.diffCallback)
        }
    }

    override fun createPresenterSelector() = rowsAdapter!!

    override val columnCount = 3

    companion object
}

/*
 * Shows a dialog that lists the supported sorting options for one section. onCreateView first
 * builds the click callback, then inflates the layout and gives the recycler view a SortingAdapter
 * filled with sortingSupportedTyList. A click passes the chosen option, the section model and the
 * optional tile config to SortingListener, then dismisses the dialog. show() creates the fragment
 * and displays it under a fixed tag.
 */
package sorting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.catalog.binding.SortingDialogBinding
import app.ui.grid.SortableGridSectionUiModel
import app.ui.grid.TilesSectionConfig
import pl.galverex.androidtv.catalog.R
import pl.galverex.androidtv.catalog.ui.core.ViewConfig
import pl.galverex.androidtv.catalog.ui.core.ViewConfigFragment
import catalog.util.AbstractSortingType

class SortingDialog(
    private val listener: SortingListener,
    private val item: SortableGridSectionUiModel,
    private val sortingContext: TilesSectionConfig?,
    private val sortingSupportedTyList: List<AbstractSortingType>,
) : ViewConfigFragment<ViewConfig>() {

    private lateinit var binding: SortingDialogBinding
    private lateinit var selectedSortingListener: SortingAdapter.SortingClickListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before the adapter is built. selectedSortingListener is lateinit, and reading
        // it before it is set throws UninitializedPropertyAccessException.
        bindSelectedListener()
        binding = SortingDialogBinding.inflate(inflater, container, false)
        binding.recyclerView.adapter = SortingAdapter(item, selectedSortingListener).apply { submitList(sortingSupportedTyList) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.run {
            setBackgroundDrawableResource(R.drawable.transparent)
            // Sets a transparent window background and a 0.9 dim behind the dialog. Nothing
            // happens if dialog or its window is null.
            setDimAmount(0.9f)
        }
    }

    private fun bindSelectedListener() {
        selectedSortingListener = SortingAdapter.SortingClickListener {
            listener.onSortingSelected(it, item, sortingContext)
            // The dialog dismisses after every selection, including a re-pick of the option that
            // is already active.
            dismiss()
        }
    }

    companion object {

        internal fun show(
            activity: FragmentActivity,
            item: SortableGridSectionUiModel,
            sortingContext: TilesSectionConfig?,
            sortingSupportedTyList: List<AbstractSortingType>,
            listener: SortingListener,
        ) {
            SortingDialog(listener, item, sortingContext, sortingSupportedTyList)
                .show(activity.supportFragmentManager, "SORTING_DIALOG_TAG")
        }
    }

    fun interface SortingListener {
        fun onSortingSelected(
            sorting: AbstractSortingType,
            item: SortableGridSectionUiModel,
            sortingContext: TilesSectionConfig?,
        )
    }
}

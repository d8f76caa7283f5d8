/*
 * Shows a headed grid section in a catalog view and keeps the bound model's position in sync with
 * the grid's selected child. createBinding inflates the layout, connects child selection to
 * setPosition and installs the focus listeners. bindItem attaches the model, installs the
 * listeners again and hands the title, grid and container to bindGridSection. unbindViewHolder
 * removes the model and listeners before the base cleanup runs. Focus that reaches the container
 * is always passed to the grid, and the content group is shown or hidden as focus enters or
 * leaves.
 */
package app.catalog.grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.catalog.binding.SectionDetailGridBinding
import app.ui.grid.HeadedGridSectionUiModel
import pl.galverex.androidtv.catalog.ViewIds
import pl.galverex.androidtv.catalog.presenter.BaseGridItemPresenter
import pl.galverex.androidtv.catalog.presenter.DataBindingViewHolder

class GridSectionPresenter() : BaseGridItemPresenter<HeadedGridSectionUiModel, SectionDetailGridBinding>() {

    override fun bindItem(
        viewHolder: DataBindingViewHolder<SectionDetailGridBinding>,
        item: HeadedGridSectionUiModel?
    ) {
        // A null item leaves the holder as it is, so any earlier binding stays in place.
        if (item == null) {
            return
        }
        viewHolder.binding.viewModel = item
        // The listeners have to be installed again here because unbindViewHolder clears them, and
        // a recycled holder would otherwise have none.
        setupFocusListeners(viewHolder.binding)
        bindGridSection(
            item,
            viewHolder.binding.gridSectionDetailTitle,
            viewHolder.binding.gridSectionView,
            viewHolder.binding.gridSectionContainer
        )
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<SectionDetailGridBinding>) {
        viewHolder.binding.viewModel = null
        viewHolder.binding.root.setOnClickListener(null)
        viewHolder.binding.gridSectionContainer.onFocusChangeListener = null
        viewHolder.binding.gridSectionView.setFocusLeavingUpDownListener(null)
        // The base cleanup runs only after this presenter's model and listeners have been removed.
        super.unbindViewHolder(viewHolder)
    }

    override fun createBinding(parent: ViewGroup?): SectionDetailGridBinding {
        val binding = SectionDetailGridBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

        setupChildSelection(binding.gridSectionView, binding, this::setPosition)
        setupFocusListeners(binding)

        return binding
    }

    private fun setupFocusListeners(binding: SectionDetailGridBinding) {
        // Passes focus on to the grid; shows the content group when the view above is the down indicator
        binding.gridSectionContainer.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                return@OnFocusChangeListener
            }
            // When the nearest focusable view above the grid is the down indicator, the content
            // group becomes visible again.
            binding.gridSectionView.focusSearch(View.FOCUS_UP)?.let {
                if (ViewIds.sectionDetailDownIndicator == it.id) {
                    binding.contentGroup.visibility = View.VISIBLE
                }
            }
            binding.gridSectionView.requestFocus()
        }
        binding.gridSectionView.setFocusLeavingUpDownListener { fromLeft ->
            if (fromLeft) {
                // The group is hidden only when the listener reports true, and nothing here makes
                // it visible again except the container's focus handler.
                binding.contentGroup.visibility = View.INVISIBLE
            }
        }
    }

    fun setPosition(view: SectionDetailGridBinding, position: Int) {
        // If no model is bound, the position is dropped.
        view.viewModel?.position = position
    }
}

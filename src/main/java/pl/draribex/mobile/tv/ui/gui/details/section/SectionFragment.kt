/*
 * Shows one catalog section as a vertical grid screen, with an overview row on top and a grid of
 * tiles below. The section id travels in the fragment arguments; onViewCreated asks
 * SectionViewModel to load it and rebuilds both rows, plus the background image, each time
 * sectionDetail emits. Clicking a tile asks the shared DeeplinkViewModel to open a DetailsFragment
 * for that item. Showing this fragment again after it was hidden refocuses the grid and clears
 * every non-section fragment from the activity.
 */
package pl.draribex.mobile.tv.ui.gui.details.section

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.PresenterSelector
import badges.createSecondaryBadges
import app.catalog.CatalogItemUiModel
import factory.ItemPresenterFactory
import factory.SectionItemPresenterFactory
import layout.CatalogLayoutConfig
import app.sections.SectionDetailOverviewUiModel
import app.model.Destination
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import section.detail.SectionDetailAdapter
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.gui.sections.toUiSection
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.sections.toGridSectionRow
import pl.galverex.androidtv.catalog.ui.core.CoreVerticalGridView
import pl.galverex.androidtv.catalog.R as CatalogR
import app.catalog.grid.GridSectionPresenter
import app.ui.grid.HeadedGridSectionUiModel
import uikit.R
import app.catalog.verticalgrid.VerticalGridFragment

class SectionFragment : VerticalGridFragment() {
    override val numRows: Int = 0
    private val sectionViewModel by viewModel<SectionViewModel>()
    private val mainViewModel by sharedViewModel<DeeplinkViewModel>()

    private val presenter = SectionDetailAdapter()
    private val loadingPresenter = GridSectionPresenter()

    fun createItemFactory(): ItemPresenterFactory<Destination> = SectionItemPresenterFactory()

    /**
     * Presenter for the grid's tiles; each bound card view has its first child scaled to 90%
     * horizontally and its second child given grid_1_25 padding on the left and right. The click
     * listener dereferences item with !!, so a card must be bound to a non-null item before it is
     * clicked.
     */
    private fun createPresenterSelector() = ClassPresenterSelector().apply {
        this.addClassPresenter(
            CatalogItemUiModel::class.java,
            MediaCardPresenter(createSecondaryBadges(), MediaCardPresenter.supportingTextModifier) { view: ConstraintLayout, item: CatalogItemUiModel<Destination>? ->
                view.setOnClickListener {
                    mainViewModel.openFragment(DetailsFragment.newInstance(id = item!!.itemId))
                }

                view.getChildAt(0).scaleX = 0.9F
                view.getChildAt(1).setPadding(
                    resources.getDimension(R.dimen.grid_1_25).toInt(), 0,
                    resources.getDimension(R.dimen.grid_1_25).toInt(), 0
                )
            })
    }

    /**
     * Row-level presenters: the overview model is rendered by SectionDetailAdapter and the headed
     * grid row by the GridSectionPresenter.
     */
    override fun createPresenter(): PresenterSelector {
        return ClassPresenterSelector().apply {
            this.addClassPresenter(SectionDetailOverviewUiModel::class.java, presenter)
            this.addClassPresenter(HeadedGridSectionUiModel::class.java, loadingPresenter)
        }
    }

    companion object {
        /**
         * The id is stored under EXTRA_ID, the same key onViewCreated reads; if the fragment has
         * no arguments, requireArguments throws there.
         */
        fun newInstance(id: Int) = SectionFragment().apply {
            arguments = Bundle().apply {
                putInt("EXTRA_ID", id)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            requireActivity().findViewById<CoreVerticalGridView>(R.id.verticalGridView).requestFocus()

            // Drop every other fragment once this section is shown again
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            requireActivity().supportFragmentManager.fragments.forEach {
                if (it !is SectionFragment) {
                    ft.remove(it)
                }
            }
            ft.commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the observer is attached; sectionDetail is a LiveData, so a
        // value set in between is still delivered once observation begins.
        sectionViewModel.fetchData(requireArguments().getInt("EXTRA_ID"))

        sectionViewModel.sectionDetail.observe(viewLifecycleOwner) { sectionDetail ->
            this.setItems(
                listOfNotNull(
                    sectionDetail.sectionDetailOverviewUiModel,
                    sectionDetail.gridCatalogSectionModel.toUiSection().toGridSectionRow(
                        guidelines,
                        createPresenterSelector(),
                        itemPresenterFactory = createItemFactory(),
                        selectedPosition = 0
                    )
                )
            )

            // The background follows the overview image, passed as the string form of its Uri.
            loadBackgroundImage(sectionDetail.sectionDetailOverviewUiModel.image.toString(), true)
        }
    }

    /**
     * Built on first use, which is the first sectionDetail emission, from the two guideline
     * percentages.
     */
    private val guidelines: CatalogLayoutConfig by lazy {
        CatalogLayoutConfig(
            AppResources.getFloatValue(R.dimen.top_banner_guideline_percent),
            AppResources.getFloatValue(CatalogR.dimen.offset_catalog_preview_bottom_guideline_percent)
        )
    }
}

/*
 * Shows a two-column grid of recommended catalog items beside a product's details screen,
 * configured by a GeneralProductViewConfig passed in the fragment arguments. onCreate reads that
 * config and marks the side fragment visible on the parent's ProductDetailsViewModel.
 * onViewCreated sizes the cards, styles the header, observes the RecommendationsViewModel and
 * requests recommendations for the configured product id and type. Results switch the view between
 * empty, grid and error states, and clicking a card asks the activity-scoped DeeplinkViewModel to
 * open a DetailsFragment for that item. onDestroyView removes the observers and notifies the
 * details view model.
 */
package pl.draribex.mobile.tv.ui.gui.details.recommendation

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.toSpannable
import androidx.fragment.app.viewModels
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ClassPresenterSelector
import app.R
import badges.createSecondaryBadges
import app.catalog.CatalogItemUiModel
import app.utils.dp
import app.model.Destination
import playback.Content2.ContentType
import logging.Logger
import base.BaseListFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.details.GeneralProductViewConfig
import pl.draribex.mobile.tv.ui.gui.details.ProductDetailsViewModel
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.gui.sections.CatalogCardPresenter
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView
import pl.galverex.androidtv.catalog.ui.ErrorView
import repository.DeviceInfoRepo
import seasons.ui.SeasonPage

class RecommendationFragment : BaseListFragment<CatalogItemUiModel<Destination>>() {

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException;
     * applyTitle and the fetch in onViewCreated both depend on it.
     */
    lateinit var viewConfig: GeneralProductViewConfig

    private val repository: DeviceInfoRepo by inject()

    private val productViewModel: RecommendationsViewModel by viewModel()

    /**
     * Scoped to the parent fragment, so this fragment shares state with the enclosing details
     * screen; requireParentFragment throws if it is not hosted inside another fragment.
     */
    private val detailsViewModel: ProductDetailsViewModel by viewModels(ownerProducer = ::requireParentFragment)
    private val mainViewModel by sharedViewModel<DeeplinkViewModel>()

    override fun gridColumns() = 2
    override fun useGridLayout() = true

    private fun initGridCardSize() {
        view?.findViewById<BaseGridView>(R.id.verticalGridView)?.let { grid ->
            if (grid.tag == null) {
                grid.tag = createCardPresenter(
                    gridColumns = gridColumns(),
                    aspectWidth = 16,
                    aspectHeight = 9,
                    resources = grid.resources
                )
            }
        }
    }

    private fun createCardPresenter(
        gridColumns: Int,
        aspectWidth: Int,
        aspectHeight: Int,
        resources: Resources
    ): MediaCardPresenter.CardSize.Width = MediaCardPresenter.CardSize.Width(
        value = calculateCardWidth(
            gridColumns = gridColumns,
            resources = resources
        ),
        imageAspectRatioImageView = AspectRatioImageView.AspectRatioValues(
            axis = AspectRatioImageView.Axis.HEIGHT,
            x = aspectWidth,
            y = aspectHeight
        )
    )

    /**
     * Works in pixels with integer arithmetic, so the division truncates. For example, with a 1920
     * px screen, an 80 px collapsed menu, a 0.5 fraction, 24 px grid padding and 8 px card
     * padding, this gives 1840, then 920, then (920 − 48) / 2 = 436, then 436 − 16 = 420 px per
     * card.
     */
    private fun calculateCardWidth(gridColumns: Int, resources: Resources): Int {
        val commonConfig = repository
        val screenWidthPx = commonConfig.getScreenWidth()
        val contentWidth = screenWidthPx - resources.getDimensionPixelSize(R.dimen.menu_collapsed_width)
        val gridContainerWidthPx =
            (contentWidth * ResourcesCompat.getFloat(resources, R.dimen.detail_side_container_fraction)).toInt()
        return (gridContainerWidthPx -
                resources.getDimensionPixelSize(R.dimen.grid_padding) * 2) / gridColumns -
                resources.getDimensionPixelSize(R.dimen.card_space_padding) * 2
    }

    private fun showItemDetails(item: CatalogItemUiModel<Destination>) {
        Logger.d("setOnItemViewClickedListener $item")
        mainViewModel.openFragment(DetailsFragment.newInstance(item.itemId))
    }

    private fun observeRecommendations() {
        productViewModel.recommendations.observe(viewLifecycleOwner) { items ->
            updateRows(items)
        }

        productViewModel.errorSubject.observe(viewLifecycleOwner) { error ->
            showError(error)
        }
    }

    private fun updateRows(items: List<CatalogItemUiModel<Destination>>) {
        // Both branches hide the error view first, so a stale error does not remain on top of
        // newly loaded content or the empty state.
        if (items.isEmpty()) {
            hideError()
            showEmpty()
        } else {
            hideError()
            showGrid()
            submitItems(items)
        }
    }

    private fun applyBackgroundColor() {
        view?.findViewById<ViewGroup>(R.id.gridRoot)?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.backgroundColor
            )
        )
    }

    private fun applyTitle() {
        // Programme and live content get the channels title with a live dot, and every other type
        // gets the generic title.
        if (viewConfig.type == ContentType.OTT_PROGRAMME ||
            viewConfig.type == ContentType.OTT_LIVE
        ) {
            setHeader(
                TranslationManager.getStringById(SeasonPage.RECOMMENDED_TV_CHANNELS.pageTitleRes)
                    .toSpannable()
            )
            val dot = ContextCompat.getDrawable(requireContext(), R.drawable.live_circle_shape)
            // setCompoundDrawables uses the drawable's own bounds, so without this square sizing
            // the dot would not be drawn at its intended size.
            dot?.setBounds(
                0,
                0,
                resources.getDimensionPixelSize(R.dimen.grid_1),
                resources.getDimensionPixelSize(R.dimen.grid_1)
            )

            view?.findViewById<TextView>(R.id.headerTitle)?.let { tvTitle ->
                tvTitle.setCompoundDrawables(dot, null, null, null)
                tvTitle.compoundDrawablePadding = 4.dp
                // Only the left padding changes; the other three sides keep their current values.
                tvTitle.setPadding(
                    tvTitle.resources.getDimensionPixelSize(R.dimen.grid_2_50),
                    tvTitle.paddingTop,
                    tvTitle.paddingRight,
                    tvTitle.paddingBottom
                )
            }
        } else {
            setHeader(
                TranslationManager.getStringById(SeasonPage.MORE_LIKE_THIS.pageTitleRes)
                    .toSpannable()
            )
        }
    }

    private fun showError(error: Throwable) {
        // After the view is destroyed, view is null and the error is silently dropped.
        view?.run {
            findViewById<ErrorView>(R.id.gridErrorView)?.also {
                it.showErrorFragment(
                    activity = requireActivity(),
                    fragmentManager = childFragmentManager,
                    e = error
                )
            }
        }
    }

    /**
     * Observers are removed for the current view lifecycle owner, so this must run before
     * super.onDestroyView while that owner is still accessible.
     */
    private fun unobserveRecommendations() {
        productViewModel.recommendations.removeObservers(viewLifecycleOwner)
        productViewModel.errorSubject.removeObservers(viewLifecycleOwner)
    }

    companion object {
        fun newInstance(recommendationData: GeneralProductViewConfig): RecommendationFragment =
            RecommendationFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onCreate.
                    putParcelable("EXTRA_CONFIG", recommendationData)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with onChildViewDestroyed in onDestroyView, so the parent can track whether this
        // side panel is shown.
        detailsViewModel.setSideFragmentVisible(true)
        // Missing arguments fall back to GeneralProductViewConfig.EMPTY instead of failing.
        viewConfig = arguments?.getParcelable("EXTRA_CONFIG") ?: GeneralProductViewConfig.EMPTY
    }

    override fun onDestroyView() {
        unobserveRecommendations()
        detailsViewModel.onChildViewDestroyed()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The card size tag is set on the grid before super.onViewCreated
        initGridCardSize()
        // The base class builds the list after initGridCardSize has stored the card width in the
        // grid tag.
        super.onViewCreated(view, savedInstanceState)
        applyBackgroundColor()

        bindLoading(productViewModel.loading)

        applyTitle()
        observeRecommendations()
        // The fetch is issued only after the observers are attached, so both data and errors from
        // this request reach updateRows or showError.
        productViewModel.fetchRecommendations(viewConfig.productId, viewConfig.type)
    }

    override fun createAdapter(): ClassPresenterSelector {
        val classPresenter = ClassPresenterSelector()

        // Each bound card gets a click listener that opens the details for its own item.
        val presenter = CatalogCardPresenter(
            media = createSecondaryBadges(),
            supportingText = MediaCardPresenter.supportingTextModifier,
            handleCardContainer = { view, item ->
                view.setOnClickListener { showItemDetails(item) }
            },
        )

        // Only items of class CatalogItemUiModel are matched to this presenter.
        classPresenter.addClassPresenter(CatalogItemUiModel::class.java, presenter)
        return classPresenter
    }
}

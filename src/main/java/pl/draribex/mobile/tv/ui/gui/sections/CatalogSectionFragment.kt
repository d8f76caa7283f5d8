/*
 * Shows one catalog category, or the home page when the category name is "main", as a set of card
 * sections on a TV screen. It registers card presenters for each section layout and banner
 * presenters for banner and promo sections. Focusing a card updates the live-channel view model
 * and shows a preview, and clicking it logs an analytics event and opens the item. onViewCreated
 * builds the preview navigator before calling super, and onDestroyView releases it. A back-stack
 * listener is added in onViewCreated and removed in onDestroyView, so the two calls must stay
 * paired.
 */
package pl.draribex.mobile.tv.ui.gui.sections

import analytics.AnalyticsItem
import command.CommandPayload
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import banner.BannerButtonsBinder
import cardmedia.defaultCardMedia
import cardmedia.portraitCardMedia
import card.modifiers.MediaModifier
import cardstyle.SupportingTextStyle
import selector.SectionPresenterSelector
import logging.Logger
import app.model.Destination
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.details.section.SectionFragment
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.gui.menu.MainMenuViewModel
import pl.galverex.androidtv.catalog.ItemStateListener
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import pl.galverex.androidtv.catalog.model.PlayableItemUiModel
import app.catalog.ItemSource
import pl.galverex.androidtv.catalog.presenter.card.CardFocusModifier
import pl.galverex.androidtv.catalog.presenter.card.CardSupportingText
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.mediaModifier
import pl.galverex.androidtv.catalog.presenter.card.modifiers.media.wideMediaModifier
import pl.galverex.androidtv.catalog.presenter.card.modifiers.supportingtext.supportingTextModifier
import pl.galverex.androidtv.catalog.sections.AbstractCatalogSectionFragment
import pl.galverex.androidtv.catalog.sections.SectionViewModel
import pl.galverex.androidtv.catalog.ui.core.FirstFocusAwareConstraintLayout
import pl.galverex.androidtv.catalog.ui.core.GridSectionView
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import app.preview2.PreviewNavigator
import app.analytics2.AppScreen
import app.content.BannerSection
import app.content.PromoSection
import section.SectionViewType
import catalog.util.AbstractSortingType
import catalog.util.CreatedAtAscSorting
import catalog.util.TitleAscendingSort
import catalog.util.TitleDescendingSort
import catalog.util.YearAscendingSort
import catalog.util.YearSortingType
import tiles.StaticTile
import tvapp.R

class CatalogSectionFragment : AbstractCatalogSectionFragment<Destination>() {
    override val layoutResId: Int get() = R.layout.tvp_fragment_catalog

    /**
     * Shared with the activity. It provides the analytics controller and takes the deeplink
     * navigation events posted by the preview navigator.
     */
    private val menuViewModel: MainMenuViewModel by sharedViewModel()

    private val mainViewModel: DeeplinkViewModel by sharedViewModel()

    /**
     * Scoped to this fragment. Its subscriptions are cleared in onPause and refreshed in onResume,
     * and its current item drives the preview through observeItems.
     */
    private val sectionViewModel: LiveChannelViewModel by viewModel()

    /**
     * Holds the value passed as newInstance's first argument, because that argument is stored
     * under ARG_CATEGORY_NAME. Reading it without that argument throws, so a fragment not built
     * through newInstance fails on first use.
     */
    private val categoryName: String by lazy {
        arguments?.getString(ARG_CATEGORY_NAME)
            ?: throw NullPointerException("categoryName missing")
    }

    /**
     * Null when newInstance got no second argument. Null and empty both count as having no label
     * in updateTitle, onStart and breadcrumb.
     */
    private val categoryLabel: String? by lazy {
        arguments?.getString(ARG_LABEL_NAME)
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so playPreview does nothing while no view
     * exists.
     */
    private var previewNavigator: PreviewNavigator? = null

    private lateinit var backStackListener: FragmentManager.OnBackStackChangedListener

    companion object {
        private const val ARG_CATEGORY_NAME = "label"
        private const val ARG_LABEL_NAME = "categoryName"

        fun newInstance(label: String, categoryName: String? = null): Fragment =
            CatalogSectionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CATEGORY_NAME, label)
                    putString(ARG_LABEL_NAME, categoryName)
                }
            }
    }

    override fun createSectionViewModel(sectionType: SectionViewType): SectionViewModel<Destination> =
        getViewModel<ContentSection> {
            // SectionsViewModelFactory reads the section, its view type and the category, in that
            // order.
            parametersOf(catalogSection, sectionType, categoryName)
        }

    /**
     * Each read builds new sort instances in this fixed order.
     */
    override val sortingTypes: List<AbstractSortingType>
        get() = listOf(
            TitleAscendingSort(),
            TitleDescendingSort(),
            YearAscendingSort(),
            YearSortingType(),
            CreatedAtAscSorting()
        )

    override fun playPreview(
        screenH: Int,
        type: CatalogItemType,
        destination: Destination?,
        quality: Boolean,
        params: VideoPreviewParams?,
        sectionTag: ItemSource?,
        removable: Boolean,
        sectionValue: String?
    ) {
        // Only logs; the call below does nothing when previewNavigator is null.
        Logger.d("$destination $screenH")

        previewNavigator?.openItem(
            screenH,
            type,
            destination,
            quality,
            params,
            sectionTag,
            removable,
            sectionValue.breadcrumb
        )
    }

    // Path shown for the opened item: the category (or the home page) followed by the given section value.
    private val String?.breadcrumb: String?
        get() = if (categoryLabel?.isNotEmpty() == true) {
            "$categoryLabel${
                if (this != null) {
                    "/$this"
                } else {
                    ""
                }
            }"
        } else if (categoryName == "main") {
            "Strona Główna${
                if (this != null) {
                    "/$this"
                } else {
                    ""
                }
            }"
        } else {
            // Example: label "Sport" with value "Live" gives "Sport/Live", and with a null value
            // gives "Sport". With no label and category "main", the fixed home text is followed by
            // "/Live". Any other category gives null, so no path is passed on.
            null
        }

    /**
     * Each call returns a new listener. Both banner presenters in createSectionSelectorBuilder get
     * their own instance.
     */
    fun createItemListener() = object : ItemStateListener {
        override fun onItemFocusChanged(errorView: Boolean, catalogItemUiModel: CatalogItemUiModel<*>) {
            // Selection runs first, then the live-channel view model gets the item, then the
            // preview starts. The first argument goes to showPreview unchanged.
            onCatalogItemSelected(catalogItemUiModel)

            sectionViewModel.updateChannel(catalogItemUiModel)

            this@CatalogSectionFragment.showPreview(errorView, catalogItemUiModel)
        }

        override fun onItemUpdated(catalogItemUiModel: CatalogItemUiModel<*>) {
            onCatalogItemDeselected(catalogItemUiModel)
        }
    }

    /**
     * Extends the base builder, so the base section presenters stay. Banner and promo sections
     * each get a separate BannerPresenter with its own callbacks, listener and buttons binder.
     */
    override fun createSectionSelectorBuilder(): SectionPresenterSelector.Builder<Destination> = super.createSectionSelectorBuilder()
            .add(
                itemClass = BannerSection::class.java,
                presenter = BannerPresenter(
                    createCardCallbacks(),
                    createItemListener(),
                    BannerButtonsBinder(),
                )
            )
            .add(
                itemClass = PromoSection::class.java,
                presenter = BannerPresenter(
                    createCardCallbacks(),
                    createItemListener(),
                    BannerButtonsBinder(),
                )
            )

    private fun createCardCallbacks() = object : BannerPresenter.BannerListener<Destination> {
        override fun onPlayClick(item: CatalogItemUiModel<Destination>) {
            // Play goes through the same openItem path as a card click.
            openItem(item)
        }

        override fun onDetailsClick(item: CatalogItemUiModel<Destination>) {
            // Opens the details, as a long click does.
            showItemDetails(item)
        }
    }

    private fun updateTitle() {
        view?.let {
            val title = it.findViewById<TextView>(R.id.catalogTitle)

            title?.apply {
                if (!categoryLabel.isNullOrEmpty()) {
                    // The isNullOrEmpty check above rules out null here. The label is shown
                    // upper-cased.
                    this.text = this@CatalogSectionFragment.categoryLabel!!.uppercase()
                    this.visibility = View.VISIBLE
                } else {
                    // Without a label the title view is removed from the layout, not left blank.
                    this.visibility = View.GONE
                }
            }
        }
    }

    private fun setUpGridAdapter() {
        // Every navigation target is sent to a shared view model: deeplinks go to the menu's
        // navigation events, and details or section screens go to the main view model's
        // openFragment.
        previewNavigator = PreviewNavigator(
            requireContext(),
            ::destroyPreview,
            { deeplink -> menuViewModel.navigationEvents.postValue(deeplink) },
            { id, params, autoplay, source ->
                mainViewModel.openFragment(DetailsFragment.newInstance(id, params, autoplay, source))
            },
            { id -> mainViewModel.openFragment(SectionFragment.newInstance(id)) }
        )
    }

    private fun observeItems() {
        sectionViewModel.currentItemLiveData.observe(viewLifecycleOwner) {
            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each
            // emitted item is shown with true as the first argument.
            showPreview(true, it)
        }
    }

    override fun initPresenters() {
        super.initPresenters()

        // Applied to every card registered below except StaticTile. It wraps the container's
        // existing focus listener instead of replacing it, so earlier focus handling still runs
        // before the item is notified.
        val action1 = { view: ConstraintLayout, item: CatalogItemUiModel<Destination> ->
            val previous = view.onFocusChangeListener
            view.setOnFocusChangeListener { focusedView, focus ->
                previous?.onFocusChange(focusedView, focus)
                // Focus changes reach itemStateListener through the item itself.
                item.notifyFocus(focus, item, itemStateListener)
            }
            view.setOnClickListener {

                // The click is logged before the item opens. When the analytics controller is
                // null, the item still opens.
                this@CatalogSectionFragment.menuViewModel.analyticsController?.trackItemClick(
                    AnalyticsItem(
                        listName = item.altTitle,
                        listId = item.sectionId.toString(),
                        productId = item.itemId,
                        name = item.title,
                        category = item.type.name,
                    )
                )

                this@CatalogSectionFragment.openItem(item)
            }
        }

        // Every call uses ?., so if presenterChain is null after super.initPresenters, nothing is
        // registered and it stays null. Default, portrait, landscape, grid, slider and carousel
        // each register CatalogItemUiModel, and all but default also register PlayableItemUiModel.
        // Default also registers StaticTile, whose cards use noFocus and are not given action1.
        presenterChain = presenterChain
            ?.registerDefault(
                itemClass = CatalogItemUiModel::class.java,
                presenter = CatalogCardPresenter(
                    defaultCardMedia(),
                    CardSupportingText.standard(),
                    handleCardContainer = action1,
                    lifecycleOwner = this
                )
            )?.registerDefault(
                itemClass = StaticTile::class.java,
                presenter = CatalogCardPresenter<Destination>(
                    wideMediaModifier(MediaModifier),
                    supportingTextModifier(SupportingTextStyle.DEFAULT),
                    handleCardContainer = CardFocusModifier::noFocus,
                    lifecycleOwner = this
                )
            )?.registerPortrait(itemClass = CatalogItemUiModel::class.java, presenter = CatalogCardPresenter(
                media = portraitCardMedia(),
                handleCardContainer = action1,
                lifecycleOwner = this
            ))?.registerPortrait(
                itemClass = PlayableItemUiModel::class.java, presenter = CatalogCardPresenter(
                    mediaModifier(portraitCardMedia()),
                    CardSupportingText.standard(),
                    handleCardContainer = action1,
                    lifecycleOwner = this
                )
            )?.registerLandscape(itemClass = CatalogItemUiModel::class.java, presenter = CatalogCardPresenter(
                defaultCardMedia(),
                CardSupportingText.standard(),
                handleCardContainer = action1,
                lifecycleOwner = this
            ))?.registerLandscape(
                itemClass = PlayableItemUiModel::class.java, presenter = CatalogCardPresenter(
                    media = mediaModifier(MediaModifier),
                    handleCardContainer = action1,
                    lifecycleOwner = this
                )
            )?.registerGrid(itemClass = CatalogItemUiModel::class.java, presenter = CatalogCardPresenter(
                defaultCardMedia(),
                CardSupportingText.standard(),
                handleCardContainer = action1,
                lifecycleOwner = this
            ))?.registerGrid(
                itemClass = PlayableItemUiModel::class.java, presenter = CatalogCardPresenter(
                    media = mediaModifier(MediaModifier),
                    handleCardContainer = action1,
                    lifecycleOwner = this
                )
            )?.registerSlider(itemClass = CatalogItemUiModel::class.java, presenter = CatalogCardPresenter(
                defaultCardMedia(),
                CardSupportingText.standard(),
                handleCardContainer = action1,
                lifecycleOwner = this
            ))?.registerSlider(
                itemClass = PlayableItemUiModel::class.java, presenter = CatalogCardPresenter(
                    media = mediaModifier(MediaModifier),
                    handleCardContainer = action1,
                    lifecycleOwner = this
                )
            )?.registerCarousel(itemClass = CatalogItemUiModel::class.java, presenter = CatalogCardPresenter(
                defaultCardMedia(),
                CardSupportingText.standard(),
                handleCardContainer = action1,
                lifecycleOwner = this
            ))?.registerCarousel(
                itemClass = PlayableItemUiModel::class.java, presenter = CatalogCardPresenter(
                    media = mediaModifier(MediaModifier),
                    handleCardContainer = action1,
                    lifecycleOwner = this
                )
            )
    }

    override fun onDestroyView() {
        // Cleared before super, so a preview request arriving during teardown is dropped.
        previewNavigator = null
        super.onDestroyView()

        // Needs the listener set in onViewCreated; the lateinit property is unset if that method
        // never ran.
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    override fun onPause() {
        // Pairs with refresh in onResume, so the view model is only subscribed while the fragment
        // is resumed.
        sectionViewModel.clearSubscriptions()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        sectionViewModel.refresh()
    }

    override fun onStart() {
        super.onStart()

        // Same branch order as breadcrumb: a label logs a Catalogue screen with that label, and
        // the "main" category logs Home. Any other category logs no screen.
        if (!categoryLabel.isNullOrEmpty()) {
            this@CatalogSectionFragment.menuViewModel.analyticsController?.trackScreen(
                AppScreen.Catalogue, CommandPayload(
                    name = this@CatalogSectionFragment.categoryLabel
                )
            )
        } else if (this@CatalogSectionFragment.categoryName == "main") {
            this@CatalogSectionFragment.menuViewModel.analyticsController?.trackScreen(AppScreen.Home)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These steps run before super.onViewCreated, so the preview navigator and title already
        // exist when the base class sets up the view.
        setUpGridAdapter()
        updateTitle()
        observeItems()

        super.onViewCreated(view, savedInstanceState)

        // Restores focus to the grid after returning from the back stack.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            // The root only takes focus while the fragment is attached. The grid step below runs
            // whether or not it is attached.
            if (isAdded) {
                view.findViewById<ConstraintLayout>(R.id.verticalRoot)?.requestFocus()
            }

            view.findViewById<FirstFocusAwareConstraintLayout>(R.id.gridWithTabsSectionContainer)
                ?.let {
                    // Focus moves to the vertical grid only when its container already holds
                    // focus.
                    if (it.hasFocus()) {
                        view.findViewById<GridSectionView>(R.id.gridWithTabsVerticalGridView)
                            ?.requestFocus()
                    }
                }
        }

        // Added on each view creation and removed in onDestroyView, so listeners do not pile up
        // across view recreations.
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
    }
}

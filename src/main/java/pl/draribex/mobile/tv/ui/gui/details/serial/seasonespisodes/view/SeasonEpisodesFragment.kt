/*
 * Shows a serial's seasons and episodes on a TV details screen. A top grid holds one row of season
 * cards, the inherited grid holds episode cards, and a buy button serves the selected season. On
 * view creation the adapters are built and attached, then the view model's LiveData is observed
 * with the view lifecycle, and only then is a fetch started. Picking a season calls back into the
 * view model, whose updates rebuild or refresh the season row, the buy button and the episode
 * list. Picking an episode opens its details through the shared navigator, and buy actions lead to
 * login or a payment notice.
 */
package pl.draribex.mobile.tv.ui.gui.details.serial.seasonespisodes.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import app.catalog.verticalgrid.VerticalGridFragment
import app.model.programme.Episode
import app.presenters2.EpisodePresenter
import app.presenters2.RowPresenter
import app.presenters2.SeasonPresenter
import app.R
import seasons.ui.BuySeasonUiModel
import seasons.ui.SeasonPage
import seasons.ui.SeasonsUiModel
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogFragment
import pl.draribex.mobile.tv.ui.gui.details.serial.seasonespisodes.viewmodel.SeasonEpisodesViewModel
import pl.draribex.mobile.tv.ui.gui.login.LoginWithCodeActivity
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.model.DetailEpisodeUiModel
import pl.draribex.mobile.tv.ui.model.PriceFormatter
import pl.draribex.mobile.tv.ui.model.SeasonUiModel
import pl.galverex.android.i18n.TranslationManager
import repository.DeviceInfoRepo
import decoration.SpacingItemDecoration

class SeasonEpisodesFragment : VerticalGridFragment() {

    /**
     * Only used to read the screen width for sizing episode cards.
     */
    private val catalogService: DeviceInfoRepo by inject()

    /**
     * Assigned in onCreateView, so observers, callbacks and onDestroyView all rely on that having
     * run first.
     */
    private lateinit var serialDetailsViewModel: SeasonEpisodesViewModel
    private val sharedNavigator: DeeplinkViewModel by sharedViewModel()
    /**
     * Read lazily from arguments set by newInstance. Without arguments, productId becomes -1,
     * title is empty and both flags are false.
     */
    private val productId: Int by lazy { arguments?.getInt(PRODUCT_ID) ?: -1 }
    private val title: String by lazy { arguments?.getString(TITLE) ?: "" }
    private val isSoon: Boolean by lazy { arguments?.getBoolean(IS_SOON) == true }
    private val showSeasonTitle: Boolean by lazy { arguments?.getBoolean(SHOW_SEASON_TITLE) == true }
    /**
     * Both adapters are created in setupAdapters and cleared in onDestroyView. rowsAdapter2 feeds
     * gridAdapter, which backs the seasons grid.
     */
    private var gridAdapter: ItemBridgeAdapter? = null
    private var rowsAdapter2: ArrayObjectAdapter? = null

    /**
     * Episode card width is a fifth of the screen width, so 1920 px gives 384 px. Being lazy, the
     * injected repo and title are read on first use, not at construction.
     */
    private val seasonsPresenter by lazy {
        EpisodePresenter(
            catalogService.getScreenWidth() / 5,
            title
        ) { episode: Episode -> openDetails(episode) }
    }
    /**
     * Presents the single SeasonsUiModel row registered in createPresenterSelector.
     */
    private val cardPresenter = RowPresenter()

    companion object {
        private const val PRODUCT_ID = "PRODUCT_ID"

        private const val TITLE = "TITLE"

        private const val IMAGE_URL = "IMAGE_URL"

        private const val IS_SOON = "IS_SOON"

        private const val SHOW_SEASON_TITLE = "SHOW_SEASON_TITLE"

        // Puts every key that the lazy properties read into the arguments bundle.
        fun newInstance(
            productId: Int,
            title: String,
            imageUrl: String,
            isSoon: Boolean,
            showSeasonTitle: Boolean
        ): SeasonEpisodesFragment {
            val fragment = SeasonEpisodesFragment()
            val args = Bundle()
            args.putInt(PRODUCT_ID, productId)
            args.putString(TITLE, title)
            args.putString(IMAGE_URL, imageUrl)
            args.putBoolean(IS_SOON, isSoon)
            args.putBoolean(SHOW_SEASON_TITLE, showSeasonTitle)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Refreshes the existing season row in place rather than rebuilding it. If the adapters were
     * cleared, the buy button is still updated but the row is left alone. If no SeasonsUiModel is
     * present, the row is unchanged.
     */
    private fun updateSeasonRow(seasons: List<SeasonUiModel>) {
        updateBuyButton(seasons)
        val adapter = rowsAdapter2?.unmodifiableList<Any>() ?: return
        val seasonRowModel = adapter.filterIsInstance<SeasonsUiModel>().firstOrNull()
        seasonRowModel?.seasonsAdapter?.setItems(seasons, null)
    }

    /**
     * Rebuilds the season row from scratch. Items that are not SeasonUiModel are dropped, and the
     * season adapter is wrapped in one SeasonsUiModel keyed by productId, which replaces the whole
     * row list.
     */
    private fun buildSeasonRows(seasonItem: List<Any>) {
        val seasonAdapter = ArrayObjectAdapter(
            SeasonPresenter(
                { season ->
                    season?.let {
                        // Selection goes to the view model, and its resulting updates come back
                        // through the observers in observeData.
                        serialDetailsViewModel.selectSeason(it.id, it.number)
                    }
                },
                title
            )
        )

        val rowAdapter = mutableListOf<Any>()
        view?.findViewById<TextView>(R.id.headerTitle)?.text = TranslationManager.getStringById(
            SeasonPage.SEASONS_AND_EPISODES.pageTitleRes
        )
        val seasons = seasonItem.filterIsInstance<SeasonUiModel>()
        // The first season starts out selected when no season is selected yet
        if (seasons.none { it.isSelected }) seasons.firstOrNull()?.isSelected = true
        // An empty season list hides the grid. The buy button then hides too, because no season is
        // selected.
        view?.findViewById<VerticalGridView>(R.id.seasonsGridView)?.visibility = if (seasons.isEmpty()) View.GONE else View.VISIBLE
        seasonAdapter.setItems(seasons, null)
        rowAdapter.add(SeasonsUiModel(productId, seasonAdapter))
        updateBuyButton(seasons)
        rowsAdapter2?.setItems(rowAdapter, null)
    }

    /**
     * Passed as the row count to FocusHighlightHelper in setupAdapters.
     */
    override val numRows: Int = 0

    /**
     * Returns the buy model of the first selected season. It is null when none is selected or the
     * selected one has no buy model, which hides the buy button.
     */
    private fun findSeasonToBuy(seasons: List<SeasonUiModel>): BuySeasonUiModel? {
        val selected = seasons.firstOrNull { it.isSelected }
        return selected?.buySeasonUiModel
    }

    private fun createPresenterSelector(): PresenterSelector {
        val classPresenterSelector = ClassPresenterSelector()
        classPresenterSelector.addClassPresenter(SeasonsUiModel::class.java, cardPresenter)
        return classPresenterSelector
    }

    /**
     * Any other action type is ignored, so a click with it does nothing.
     */
    private fun handleAction(action: BuySeasonUiModel.BuyAction) {
        when (action) {
            BuySeasonUiModel.BuyAction.SHOW_LOGIN -> LoginWithCodeActivity.start(requireContext())
            BuySeasonUiModel.BuyAction.PURCHASE_PROCESS -> showPaymentUnavailableDialog()
            else -> {}
        }
    }

    private fun openDetails(episode: Episode) {
        sharedNavigator.openFragment(DetailsFragment.newInstance(episode.id))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created here so it exists before onViewCreated calls observeProgress and observeData.
        // productId, title and showSeasonTitle are handed to Koin as parameters.
        serialDetailsViewModel = getViewModel(
            null
        ) {
            parametersOf(
                productId, title, showSeasonTitle
            )
        }

        return inflater.inflate(R.layout.fragment_seasons_end_episodes_details, container, false)
    }

    /**
     * Observers are detached and both adapters dropped before the base class tears down the view.
     */
    override fun onDestroyView() {
        serialDetailsViewModel.seasonItems.removeObservers(viewLifecycleOwner)
        serialDetailsViewModel.seasonsAndEpisodes.removeObservers(viewLifecycleOwner)
        serialDetailsViewModel.availability.removeObservers(viewLifecycleOwner)

        gridAdapter = null
        rowsAdapter2 = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters must exist before the observers run, since buildSeasonRows writes into
        // rowsAdapter2 and the seasons grid needs gridAdapter.
        setupViews()
        val gridView = view.findViewById<VerticalGridView>(R.id.verticalGridView)
        // The inherited episode grid lays out two cards per row.
        gridView?.setNumColumns(2)
        observeProgress(serialDetailsViewModel.loading)
        observeData()
        // Fetching after the observers are in place sends results straight into buildSeasonRows
        // and the episode list.
        serialDetailsViewModel.fetchSeasonsAndEpisodes()
        setBackgroundColor(R.color.details_background)
    }

    private fun setupAdapters() {
        val adapter = ArrayObjectAdapter(createPresenterSelector())
        rowsAdapter2 = adapter
        val bridgeAdapter = ItemBridgeAdapter(adapter)
        // Focus highlighting uses numRows (zero) and the inherited isRowScrollAllowed.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(bridgeAdapter, numRows, isRowScrollAllowed)
        gridAdapter = bridgeAdapter
    }

    private fun setupGridView() {
        val gridView = view?.findViewById<VerticalGridView>(R.id.seasonsGridView)
        // Runs once per inflated view, so each new view gets exactly one decoration.
        gridView?.addItemDecoration(SeasonEpisodesItemDecoration())
        gridView?.setAdapter(gridAdapter)
    }

    private fun observeData() {
        serialDetailsViewModel.seasonItems.observe(viewLifecycleOwner) { seasonItem ->
            buildSeasonRows(seasonItem)
        }

        serialDetailsViewModel.episodeItems.observe(viewLifecycleOwner) { episodeItems ->
            updateItems(episodeItems)
        }

        // Each pair updates the season row in place and replaces the episode list.
        serialDetailsViewModel.seasonsAndEpisodes.observe(viewLifecycleOwner) { (seasons, episodes) ->
            updateSeasonsAndEpisodes(seasons, episodes)
        }

        // A true value sends the user to code login. A false value does nothing.
        serialDetailsViewModel.availability.observe(viewLifecycleOwner) { showLogin ->
            if (showLogin) {
                LoginWithCodeActivity.start(requireActivity())
            }
        }
    }

    private fun setupViews() {
        setupAdapters()
        setupGridView()
    }

    private fun updateBuyButton(seasons: List<SeasonUiModel>) {
        val seasonToBuy = findSeasonToBuy(seasons)
        val buyButton = view?.findViewById<MaterialButton>(R.id.buySeasonButton)
        buyButton?.apply {
            // The button is hidden when there is no season to buy or the programme is marked soon.
            // For example, with a buy model and isSoon true it stays GONE.
            visibility = if (seasonToBuy == null || isSoon) View.GONE else View.VISIBLE
            seasonToBuy?.let {
                // Text and click listener are set only when a buy model exists. The click
                // dispatches its action type through handleAction.
                text = AppResources.getFormattedText(
                    R.string.season_price, PriceFormatter.formatPrice(
                        it.paymentSchedules
                    )
                )
                setOnClickListener { _ -> handleAction(it.actionType) }
            }
        }
    }

    /**
     * Shown for PURCHASE_PROCESS. The tag names the dialog within childFragmentManager, and the
     * dialog does not close the activity on its action.
     */
    private fun showPaymentUnavailableDialog() {
        val translation = TranslationManager

        val dialog = ModalDialogFragment.createMessageDialog(
            requireActivity(),
            false,
            translation.getStringById(R.string.i18n_payment_not_available_on_platform_title),
            "${translation.getStringById(R.string.i18n_payment_not_available_on_platform_message)}: https://media.example/api/",
            R.drawable.ic_details,
            translation.getStringById(R.string.i18n_common_close),
            closeActivityOnDialogAction = false
        )
        dialog?.show(childFragmentManager, "PAYMENT_ON_WEB")
    }

    /**
     * Spacing of grid_1 for the inherited episode grid.
     */
    override val itemDecoration: RecyclerView.ItemDecoration
        get() = SpacingItemDecoration(R.dimen.grid_1)

    /**
     * Episodes and generic items both go to the base grid via setItems. Whichever observer fires
     * last decides what the grid shows.
     */
    private fun updateEpisodes(episodes: List<DetailEpisodeUiModel>) {
        setItems(episodes)
    }

    private fun updateItems(items: List<Any>) {
        setItems(items)
    }

    private fun updateSeasonsAndEpisodes(
        seasons: List<SeasonUiModel>,
        episodes: List<DetailEpisodeUiModel>
    ) {
        updateSeasonRow(seasons)
        updateEpisodes(episodes)
    }

    /**
     * The episode grid gets no insets on any side.
     */
    override fun createGridInsets(): VerticalGridFragment.GridInsets =
        VerticalGridFragment.GridInsets(0, 0, 0, 0)

    /**
     * Only DetailEpisodeUiModel items get a presenter here, through the lazily built episode
     * presenter.
     */
    override fun createPresenter(): PresenterSelector {
        val classPresenterSelector = ClassPresenterSelector()
        classPresenterSelector.addClassPresenter(DetailEpisodeUiModel::class.java, seasonsPresenter)
        return classPresenterSelector
    }
}

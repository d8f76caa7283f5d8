/*
 * Displays search output in a catalog grid and switches among search results, recommendations and
 * search history, depending on what the shared search view model emits. Observers registered in
 * initViews pass each emission to a handler. The handler records the current ContentMode, fills
 * the category button row (menuItems) and rebuilds the grid with a single section through
 * setItems. Result groups are merged into one list, and programme, catch-up and channel entries
 * are first converted to tile models. A card click goes to the view model for analytics and
 * history saving before a details deeplink is handed to the shared deeplink view model.
 */
package pl.draribex.mobile.tv.ui.gui.search

import app.analytics2.ClickSource
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PresenterSelector
import androidx.leanback.widget.VerticalGridView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.content.Block
import blocks.ContentBlock
import blocks.EmptyBlock
import blocks.ProgrammeBlock
import app.databinding.FragmentSearchResultBinding
import dimens.GridPadding
import app.ui.grid.CatalogGridSectionUiModel
import app.ui.presenter.HeaderButtonUi
import app.catalog.image.ImageUiModel as CatalogImageModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.model.Destination as Deeplink
import pl.draribex.mobile.res.AppResources
import pl.draribex.mobile.tv.R
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.gui.sections.mapChannelToTile
import pl.draribex.mobile.tv.ui.gui.sections.mapContentBlock
import pl.draribex.mobile.tv.ui.gui.sections.mapProgramToTile
import pl.draribex.mobile.tv.ui.gui.sections.mapProgrammeBlock
import pl.draribex.mobile.tv.utils.setVisibleOrGone
import pl.galverex.android.i18n.TranslationManager
import app.catalog.CatalogItemType
import app.catalog.CatalogItemUiModel
import app.catalog.ItemSource
import pl.galverex.androidtv.catalog.model.OptionParams
import app.catalog.TileGridInfo
import app.catalog.TilesLayout
import app.catalog.TitleDecoration
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.sections.AbstractCatalogSectionFragment
import pl.galverex.androidtv.catalog.sections.SectionViewModel
import pl.galverex.androidtv.catalog.sections.mapBlock
import pl.galverex.androidtv.catalog.sections.mapSectionContent
import pl.galverex.androidtv.catalog.ui.preview.VideoPreviewParams
import pl.galverex.androidtv.catalog.ui.viewpager.ViewPagerContainer
import app.preview2.PreviewNavigator
import app.livetv.LiveWithProgrammeModel as SearchItem
import app.content.Block as SectionUiModel
import section.CatalogSection
import section.SectionViewType
import style.ImageStyle
import tiles.ChannelTileUiModel
import tiles.ProgrammeTileUiModel
import tilessection.TilesSectionUiModel
import org.threeten.bp.ZonedDateTime as DateTime2
import deeplink.DeeplinkEntry

class SearchResultFragment : AbstractCatalogSectionFragment<Deeplink>() {
    /**
     * Assigned in onCreateView. Reading it earlier, including through the menuAdapter getter,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSearchResultBinding

    /**
     * Stays null until initViews calls createPreviewController, so a preview requested before then
     * does nothing.
     */
    private var previewController: PreviewNavigator? = null

    /**
     * Shared with the host activity, so its LiveData outlives this fragment's view.
     * createPresenter also hands it out as the presenter for every section type.
     */
    private val searchViewModel: SearchSection by sharedViewModel()
    private val mainViewModel: DeeplinkViewModel by sharedViewModel()

    /**
     * Cleared at the start of each postSearchHistoryItem call, so only the most recent mapping
     * subscription stays active.
     */
    private var disposables = CompositeDisposable()
    /**
     * Gates three behaviours. showRecommendations re-renders only when entering RECOMMENDATION.
     * ErrorState fetches history only outside SEARCH_HISTORY. saveClickedItem flags clicks made in
     * SEARCH_HISTORY.
     */
    private var contentMode: ContentMode = ContentMode.NONE
    /**
     * Lives from onCreate to onDestroy, which is longer than any one view, so the listener must
     * check that a view exists.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Built once during construction from defaultSize, which yields 0f to 0f here, so both
     * constructor arguments are zero.
     */
    private val aspectRatio: CatalogSection = ProportionalOffsetProvider(defaultSize.first, defaultSize.second)

    /**
     * Returns the same instance on every read. getItemWidth and the section mappers in
     * postSearchHistoryItem all use it.
     */
    override val sectionHolder: CatalogSection
        get() = aspectRatio

    override val defaultSize: Pair<Float, Float>
        get() = 0f to 0f

    /**
     * Read through binding, so it is only valid after onCreateView. It is null when the container
     * has no adapter yet.
     */
    private val menuAdapter: ArrayObjectAdapter?
        get() = binding.menuItems.viewPagerAdapter

    /**
     * NONE is set on each onCreateView. Each of the other values is set by the handler that
     * renders that kind of content.
     */
    enum class ContentMode {
        NONE, RESULT, RECOMMENDATION, SEARCH_HISTORY
    }

    /**
     * setupUi runs before the observers, so the row is hidden and the page listener is installed
     * before any emission arrives. onSearchTextChanged comes last, so the LiveData updates it
     * triggers reach observers that are already registered.
     */
    override fun initViews() {
        setupUi()
        setupObservers()
        createPreviewController()
        searchViewModel.onSearchTextChanged()
    }

    /**
     * Empties and hides the category row. Focus-up from the grid is sent back to the search bar
     * because the hidden row can no longer take focus.
     */
    private fun resetMenuFocus() {
        menuAdapter?.clear()

        contentView?.nextFocusUpId = R.id.lb_search_bar
        binding.menuItems.setVisibleOrGone(false)
    }

    /**
     * Focus is moved to the grid explicitly because the clear-history button that held focus has
     * just been removed.
     */
    private fun clearHistoryAndFocus() {
        searchViewModel.clearSearchHistory()
        resetMenuFocus()
        contentView?.requestFocus()
    }

    /**
     * Leaves neither buttons nor grid sections behind. onDestroyView calls it while binding is
     * still valid.
     */
    private fun hideAndReset() {
        resetMenuFocus()
        clearSections()
    }

    override fun onPreviewRequested(
        position: Int,
        type: CatalogItemType,
        destination: Deeplink?,
        isLive: Boolean,
        params: VideoPreviewParams?,
        itemSource: ItemSource?,
        isFree: Boolean,
        label: String?
    ) {
        // Forwards every argument except label. The safe call skips the request until the
        // navigator exists.
        previewController?.openItem(
            position = position,
            itemType = type,
            destination = destination,
            isLive = isLive,
            params = params,
            itemSource = itemSource,
            isPaid = isFree
        )
    }

    /**
     * Produces one button per map entry, in the map's iteration order. Each label is formatted
     * with that entry's list size; for example, a category holding 3 items gets count 3, and an
     * empty list still gets a button with count 0. An empty map yields no buttons.
     */
    private fun buildMenuItems(map: Map<SearchCategory, List<Any>>): List<DeeplinkEntry<HeaderButtonUi>> {
        return map
            .map { (category, list) ->
                SearchLabelFormatter.formatButtonLabel(
                    resources = AppResources.instance.translations(),
                    category = category,
                    count = list.size
                ).let { label ->
                    createMenuItem(category, label)
                }
            }
    }

    /**
     * Wraps the positional flags in OptionParams. Callers in this class pass values only for the
     * first two and null or false for the rest.
     */
    private fun createCardParams(
        isAutoplay: Boolean,
        isDownloadable: Boolean,
        isPayable: Boolean,
        timestamp: DateTime2?,
        adultContentOptions: Int?,
        contentAge: Int?,
        catchupAmount: Int?,
        programmeOptions: Any?
    ) = OptionParams(
        isAutoplay = isAutoplay,
        isDownloadable = isDownloadable,
        isPayable = isPayable,
        timestamp = timestamp,
        adultContentOptions = adultContentOptions,
        contentAge = contentAge,
        catchupAmount = catchupAmount,
        programmeOptions = programmeOptions
    )

    private fun createMenuItem(category: SearchCategory, label: String): DeeplinkEntry<HeaderButtonUi> {
        // The category ordinal serves as both the entry id and the button id. setPageListener
        // sends this id to onCategorySelected, so ids follow the enum's declaration order.
        return DeeplinkEntry(category.ordinal, label, HeaderButtonUi(category.ordinal, label, category, false))
    }

    private fun flattenResults(results: SearchResultsUi<Deeplink>): List<CatalogItemUiModel<Deeplink>> {
        // Output order is vods, programmes, catch-ups, channels. For example, 2 vods, 1 programme,
        // no catch-ups and 3 channels give 6 items with the vods first. Only vods are already
        // catalog models; the other groups are converted first.
        return listOf(
            results.vods.values.flatten(),
            mapProgrammes(results.programmes.values.flatten()),
            mapProgrammes(results.catchups.values.flatten()),
            mapChannels(results.channels.values.flatten())
        ).flatten()
    }

    /**
     * Registers three MediaCardPresenters for CatalogItemUiModel on the presenter chain: a plain
     * one, a row one and a tile one. Each routes clicks to onItemClicked. Each block re-reads
     * getPresenterChain and skips registration when it is null.
     */
    override fun bindTileBasedCardViews() {
        super.bindTileBasedCardViews()
        getPresenterChain()?.let { presenter ->
            presenter.addPresenter(
                clazz = CatalogItemUiModel::class.java,
                presenter = MediaCardPresenter(
                    selector = ImageStyle.instance(),
                    cardConfig = MediaCardPresenter.defaultConfig(),
                    onBindListener = { itemView, item ->
                        itemView.setOnClickListener { onItemClicked(item) }
                        itemView.getChildAt(FIRST_CHILD_POSITION).scaleX = 0.9f
                        itemView.getChildAt(SECOND_CHILD_POSITION).setPadding(
                            resources.getDimension(R.dimen.grid_1_25).toInt(),
                            0,
                            resources.getDimension(R.dimen.grid_1_25).toInt(),
                            0
                        )
                    }
                )
            )
        }
        getPresenterChain()?.let {
            it.addPresenterRow(
                clazz = CatalogItemUiModel::class.java,
                presenter = MediaCardPresenter(
                    selector = ImageStyle.instance(),
                    cardConfig = MediaCardPresenter.defaultConfig(),
                    onBindListener = { itemView, item ->
                        itemView.setOnClickListener { onItemClicked(item) }
                    }
                )
            )
        }
        getPresenterChain()?.let {
            it.addPresenterTile(
                clazz = CatalogItemUiModel::class.java,
                presenter = MediaCardPresenter(
                    selector = ImageStyle.instance(),
                    cardConfig = MediaCardPresenter.defaultConfig(),
                    onBindListener = { itemView, item ->
                        itemView.setOnClickListener { onItemClicked(item) }
                    }
                )
            )
        }
    }

    private fun mapProgrammes(
        list: List<SearchItem>
    ): List<ProgrammeTileUiModel<Deeplink>> {
        // Each item must carry a programme, or the !! throws NullPointerException and the whole
        // mapping fails.
        return list.map { searchItem ->
            val layout = TilesLayout.NOT_KNOWN
            val programme = mapProgramToTile(searchItem.programme!!, true, layout)

            // The tile copies the mapped programme's fields but uses fixed 16:9 proportions, a
            // NOT_KNOWN layout and a visible title. Its image model combines the parsed 16x9 and
            // 3x4 URIs with the search item's own thumbnail.
            ProgrammeTileUiModel(
                id = programme.id,
                type = programme.type,
                deeplink = programme.deeplink,
                startDate = programme.startDate,
                endDate = programme.endDate,
                title = programme.title,
                subtitle = programme.subtitle,
                description = programme.description,
                channelName = programme.channelName,
                genre = programme.genre,
                badge = programme.badge,
                progress = programme.progress,
                imageModel = CatalogImageModel(
                    Uri.parse(programme.imageArt16x9Uri),
                    Uri.parse(programme.image3x4Uri),
                    searchItem.thumbnailUrl,
                    programme.logoUrl,
                    programme.backgroundUrl
                ),
                optionsConfig = createCardParams(searchItem.isPaid, false, false, null, null, null, null, null),
                liveLabel = null,
                ageRating = null,
                widthProportion = 16,
                heightProportion = 9,
                showTitle = true,
                tags = programme.tags,
                seasonAndEpisode = programme.seasonAndEpisode,
                tilesLayout = layout
            )
        }
    }

    private fun mapChannels(
        list: List<SearchItem>
    ): List<ChannelTileUiModel<Deeplink>> {
        // Each item must carry a channel, or the !! throws NullPointerException.
        return list.map { searchItem ->
            val layout = TilesLayout.NOT_KNOWN
            val channelModel = mapChannelToTile(searchItem.channel!!, true, layout)
            searchItem.programme

            // The channel number comes from the current programme when there is one, otherwise
            // from the channel tile. The background image likewise comes from the programme cover
            // when a programme is present.
            ChannelTileUiModel(
                id = channelModel.id,
                type = channelModel.type,
                deeplink = channelModel.deeplink,
                title = channelModel.title,
                description = channelModel.description,
                genre = channelModel.genre,
                badge = channelModel.badge,
                channelNumber = searchItem.programme?.channelNumber ?: channelModel.channelNumber,
                imageModel = CatalogImageModel(
                    Uri.parse(channelModel.imageArt16x9Uri),
                    Uri.parse(channelModel.image3x4Uri),
                    searchItem.thumbnailUrl,
                    channelModel.logoUrl,
                    searchItem.programme?.coverUrl ?: ""
                ),
                optionsConfig = createCardParams(searchItem.isPaid, searchItem.isLive, false, null, null, null, null, null),
                progress = null,
                widthProportion = 16,
                heightProportion = 9,
                showTitle = true,
                liveProgramme = null,
                tilesLayout = layout
            )
        }
    }

    private fun setupObservers() {
        with(binding) {
            // Null emissions are ignored. The mode is set before rendering, so a click during the
            // rebuild is already attributed to RESULT. Category buttons are rebuilt before the
            // grid.
            searchViewModel.searchResultsLive.observe(viewLifecycleOwner) { results ->
                results?.let {
                    contentMode = ContentMode.RESULT
                    showResultCategories(it)
                    updateSearchResults(flattenResults(it))
                }
            }

            // The no-result title and the category row are always shown in opposite states.
            searchViewModel.noResultsLive.observe(viewLifecycleOwner) { shouldShow ->
                noResultTitle.visibility = if (shouldShow) View.VISIBLE else View.GONE
                menuItems.visibility = if (shouldShow) View.GONE else View.VISIBLE
            }

            searchViewModel.recommendationsData.observe(viewLifecycleOwner) { items ->
                items?.let { showRecommendations(it) }
            }

            searchViewModel.searchHistoryLive.observe(viewLifecycleOwner) { items ->
                items?.let { showSearchHistory(it) }
            }

            // Reacts to per-category updates. ResultsState items are already catalog models, while
            // channel and programme states are converted before display.
            searchViewModel.viewState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is SearchSection.SearchState.ResultsState -> updateSearchResults(state.items)
                    is SearchSection.SearchState.ChannelsState -> {
                        updateSearchResults(mapChannels(state.items))
                    }
                    is SearchSection.SearchState.ProgrammesState -> {
                        updateSearchResults(mapProgrammes(state.items))
                    }
                    is SearchSection.SearchState.ExtraState -> {
                        // A real block is handed to the history mapper, while an EmptyBlock only
                        // clears the button adapter.
                        if (state.item !is EmptyBlock) postSearchHistoryItem(state.item)
                        else resetMenuAdapter()
                    }
                    is SearchSection.SearchState.EmptyState -> {
                        showEmptyState()
                    }
                    is SearchSection.SearchState.ErrorState -> {
                        // When history is already shown, an error does not start another history
                        // fetch.
                        if (contentMode != ContentMode.SEARCH_HISTORY) searchViewModel.fetchSearchHistory()
                    }
                }
            }
        }
    }

    /**
     * Hides the buttons, then falls back to cached recommendations or an empty grid. If the mode
     * is already RECOMMENDATION, showRecommendations leaves the grid untouched.
     */
    private fun showEmptyState() {
        resetMenuFocus()
        if (searchViewModel.recommendations != null) {
            val recommendations = searchViewModel.recommendations
            showRecommendations(recommendations!!)
        } else {
            clearSections()
        }
    }

    /**
     * Only catalog items are handled. The order is section click, analytics event, history save,
     * then navigation to details. Other types are logged, and null is ignored without logging.
     */
    private fun onItemClicked(item: Any?) {
        Logger.d("setOnItemViewClickedListener $item")
        when (item) {
            is CatalogItemUiModel<*> -> {
                searchViewModel.dispatchSectionClick(item.id)
                searchViewModel.dispatchClickEvent(ClickSource.Item, item.analyticsData)
                saveClickedItem(item)
                mainViewModel.handleDeeplink(DetailsFragment.newInstance(item.id))
            }
            else -> {
                if (item != null) {
                    Logger.i("not handled click on item ${item.javaClass.simpleName}")
                }
            }
        }
    }

    private fun saveClickedItem(item: CatalogItemUiModel<*>) {
        // The cast is unchecked because of type erasure, so it does not verify the deeplink type
        // at runtime. The item counts as coming from history only in SEARCH_HISTORY mode.
        searchViewModel.saveClickedItem(
            item as CatalogItemUiModel<Deeplink>,
            fromSearchHistory = contentMode == ContentMode.SEARCH_HISTORY
        )
    }

    /**
     * Replaces all buttons and shows the row. It then points the grid's focus-up at the row
     * instead of the search bar, the counterpart of resetMenuFocus.
     */
    private fun setMenuItems(items: List<DeeplinkEntry<HeaderButtonUi>>) {
        val container = binding.menuItems.apply {
            clear()
            setItems(items)
            setVisibleOrGone(true)
        }
        contentView?.nextFocusUpId = container.id
    }

    private fun setPageListener() {
        binding.menuItems.setPageListener(object : ViewPagerContainer.PageListener<HeaderButtonUi> {
            // Marks the button selected. The clear-history button wipes history and then falls
            // back to recommendations or an empty grid. Any other button sends its ordinal id to
            // the view model. Returning true consumes the selection.
            override fun onItemSelected(viewPagerItem: DeeplinkEntry<HeaderButtonUi>): Boolean {
                viewPagerItem.data.setSelected(true)
                if (viewPagerItem.data.category == SearchCategory.CLEAR_SEARCH_HISTORY) {
                    clearHistoryAndFocus()
                    showEmptyState()
                } else {
                    searchViewModel.onCategorySelected(viewPagerItem.data.id)
                }
                return true
            }
        })
    }

    /**
     * In the initial state the row is hidden, and both the grid and the row send focus-up to the
     * search bar.
     */
    private fun setupUi() {
        Logger.d("setupUI in SearchResultFragment")

        binding.menuItems.visibility = View.GONE
        contentView?.nextFocusUpId = R.id.lb_search_bar
        binding.menuItems.nextFocusUpId = R.id.lb_search_bar

        setPageListener()
    }

    private fun createPreviewController() {
        // Details opened from a preview go through the shared deeplink view model, the same path
        // as a card click.
        previewController = PreviewNavigator(
            requireContext(),
            ::destroyPreview,
            onOpenDetails = { id, params, isLive, source ->
                mainViewModel.handleDeeplink(DetailsFragment.newInstance(id, params, isLive, source))
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Whenever the activity's back stack changes, the catalog grid gets focus again. The view
        // check prevents requireView from throwing when the view is gone but the fragment is not
        // yet destroyed.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            if (view != null) {
                requireView().isFocusableInTouchMode = true
                requireView().findViewById<VerticalGridView>(R.id.catalogVerticalGridView).requestFocus()
            }
        }.also { requireActivity().supportFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroy() {
        // Safe calls are used because the activity may already be detached. The field is nulled so
        // the listener is not removed twice.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The mode is reset so that a recreated view renders recommendations again, even if the
        // previous view ended in RECOMMENDATION mode.
        contentMode = ContentMode.NONE
        binding = FragmentSearchResultBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        searchViewModel.viewState.removeObservers(this)
        searchViewModel.searchResultsLive.removeObservers(this)
        searchViewModel.recommendationsData.removeObservers(this)
        searchViewModel.searchHistoryLive.removeObservers(this)
        searchViewModel.noResultsLive.removeObservers(this)

        // Clears the buttons and sections before the base class tears down the view.
        hideAndReset()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding's grid is made unfocusable in both focus modes, so focus lands on the
        // catalog grid instead.
        binding.verticalGridView.run {
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    /**
     * Buttons come from vods, programmes and channels only. Catch-ups appear in the grid through
     * flattenResults but get no button. With no buttons the row is hidden.
     */
    private fun showResultCategories(results: SearchResultsUi<Deeplink>) {
        val adapter = menuAdapter
        adapter?.clear()
        val buttons = buildMenuItems(results.vods) +
                buildMenuItems(results.programmes) +
                buildMenuItems(results.channels)
        if (buttons.isNotEmpty()) {
            setMenuItems(buttons)
        } else {
            resetMenuFocus()
        }
    }

    /**
     * Unlike resetMenuFocus, this only empties the adapter. Row visibility and focus links stay as
     * they were.
     */
    private fun resetMenuAdapter() {
        val adapter = menuAdapter
        adapter?.clear()
    }

    // The mapped section is not displayed; on success only the menu adapter is cleared.
    private fun postSearchHistoryItem(block: Block) {
        disposables.clear()
        disposables.add(
            Single.just(block)
                .subscribeOn(Schedulers.io())
                .map { item ->
                    when (item) {
                        is ContentBlock -> {
                            mapSectionContent(mapContentBlock(item), sectionHolder, 0, true, tileStyle, sectionListener)
                        }
                        is ProgrammeBlock -> {
                            mapBlock(mapProgrammeBlock(item), sectionHolder, 1, true, tileStyle, sectionListener)
                        }
                        else -> {
                            mapSectionContent(
                                mapContentBlock(
                                    ContentBlock(
                                        item.id,
                                        item.title,
                                        item.description,
                                        item.contentType,
                                        item.items,
                                        item.layout,
                                        item.extra
                                    )
                                ),
                                sectionHolder, 0, true, tileStyle, sectionListener
                            )
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    menuAdapter?.clear()
                }, Logger::e)
        )
    }

    /**
     * The grid is rendered only on the transition into RECOMMENDATION. Further emissions while in
     * that mode only keep the mode set.
     */
    private fun showRecommendations(recommendations: List<SectionUiModel>) {
        if (contentMode != ContentMode.RECOMMENDATION) {
            setItems(recommendations, false)
            resetMenuFocus()
        }
        contentMode = ContentMode.RECOMMENDATION
    }

    /**
     * Every section type gets the search view model as its presenter.
     */
    override fun createPresenter(sectionType: SectionViewType): SectionViewModel<Deeplink> {
        return searchViewModel
    }

    /**
     * The mode is set first so that clicks are flagged as coming from history. An empty history
     * clears the grid and leaves the buttons hidden.
     */
    private fun showSearchHistory(results: List<CatalogItemUiModel<Deeplink>>) {
        contentMode = ContentMode.SEARCH_HISTORY
        resetMenuFocus()
        if (results.isNotEmpty()) showSearchHistoryItems(results)
        else clearSections()
    }

    private fun showSearchHistoryItems(results: List<CatalogItemUiModel<Deeplink>>) {
        // Shows a single clear-history button, followed by one 16:9 tile section holding all
        // history items.
        setMenuItems(
            listOf(
                createMenuItem(
                    category = SearchCategory.CLEAR_SEARCH_HISTORY,
                    label = TranslationManager.instance.getString(R.string.i18n_search_clear_history)
                )
            )
        )
        // The width comes from sectionHolder, the ProportionalOffsetProvider created with zero
        // sizes.
        val itemWidth = sectionHolder.getItemWidth(16, 9)
        val adapter = ArrayObjectAdapter(rowPresenterSelector).apply {
            setItems(results, null)
        }
        val item = TilesSectionUiModel(
            id = 0,
            showTitle = true,
            shortTitle = null,
            itemWidth = itemWidth,
            widthProportion = 16,
            heightProportion = 9,
            adapter = adapter,
            gridSpanDivisor = null,
            config = TitleDecoration.NONE
        )
        setItems(listOf(item))
    }

    // Builds the grid section off the main thread and shows it on the main thread.
    private fun updateSearchResults(data: List<CatalogItemUiModel<Deeplink>>) {
        // An empty list is only logged, so the grid keeps its previous content. The coroutine
        // belongs to the view lifecycle and is cancelled with the view.
        if (data.isNotEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val items = buildSectionItem(data, presenterSelector)
                withContext(Dispatchers.Main) {
                    setItems(listOf(items))
                }
            }
        } else {
            Logger.w("javaClass #updateSearchResults: List is empty")
        }
    }

    /**
     * Builds one grid section with 5 columns at 16:9 by default. maxVisibleItems equals the item
     * count; for example, 12 items give 12. The grid height is the content view's measured height,
     * or 0 when there is no content view.
     */
    private fun buildSectionItem(
        items: List<CatalogItemUiModel<Deeplink>>,
        presenterSelector: PresenterSelector,
        columns: Int = 5,
        widthProportion: Int = 16,
        heightProportion: Int = 9
    ): CatalogGridSectionUiModel {
        val adapter = ArrayObjectAdapter(presenterSelector)
        adapter.setItems(items, null)
        return CatalogGridSectionUiModel(
            gridSpanCount = 0,
            indexEnabled = true,
            verticalSpacingPx = 0,
            initialSelectedIndex = null,
            adapter = adapter,
            maxVisibleItems = items.size,
            id = R.id.menuItems,
            gridSpanDivisor = null,
            gridConfig = TileGridInfo(
                contentView?.measuredHeight ?: 0,
                widthProportion,
                heightProportion,
                columns,
                1,
                false,
                GridPadding(R.dimen.grid_space_padding),
                false,
                true,
                null,
                TilesLayout.NOT_KNOWN
            ),
            config = TitleDecoration.NONE
        )
    }

    /**
     * Child indexes used by the first presenter's bind listener in bindTileBasedCardViews.
     */
    companion object {
        private const val FIRST_CHILD_POSITION = 0
        private const val SECOND_CHILD_POSITION = 1
    }
}

/*
 * Shows the user's bookmarks as a five-column grid of catalog cards, either the watched list or
 * the favourites list depending on a boolean argument. onCreate builds a fragment-scoped
 * BookmarksViewModel from that type and a force-update flag, and onResume asks it to refresh. The
 * view model's bookmarks, sign-in and error LiveData then fill the grid, show the empty view, add
 * a sign-in overlay or show an error view. Clicking a card records analytics, notifies the view
 * model and opens its details through the activity-shared deeplink view model. Focus changes go to
 * the parent fragment, and a back-stack listener on the activity's fragment manager, kept from
 * onCreate to onDestroy, hands focus back to the grid.
 */
package pl.draribex.mobile.tv.ui.gui.bookmark

import analytics.AnalyticsItem
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.VerticalGridView
import androidx.fragment.app.FragmentManager
import badges.createSecondaryBadges
import app.catalog.CatalogItemUiModel
import grid.BaseGridFragment
import logging.Logger
import app.model.Bookmark
import app.model.Destination
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import keyevents.FlagModelListener
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.error.ErrorView
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.gui.sections.CatalogCardPresenter
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.presenter.card.MediaCardPresenter
import pl.galverex.androidtv.catalog.ui.AspectRatioImageView
import repository.DeviceInfoRepo
import res.DimenIds
import app.res.ResourceIds
import app.res.StringIds

/**
 * Fragment displaying watched or favourite bookmarks
 *
 */
class BookmarkFragment : BaseGridFragment<CatalogItemUiModel<Destination>>() {

    companion object {
        private const val ARG_WATCHED_OR_FAVOURITE = "ARG_WATCHED_OR_FAVOURITE"
        private const val ARG_FORCE_UPDATE_BOOKMARK = "ARG_FORCE_UPDATE_BOOKMARK"

        /**
         * Both flags are read back in onCreate: true for watchedOrFavourite selects the WATCHED
         * list and false selects FAVOURITE, while forceUpdate goes to the view model unchanged.
         */
        fun newInstance(watchedOrFavourite: Boolean, forceUpdate: Boolean): BookmarkFragment {
            val fragment = BookmarkFragment()
            val arguments = Bundle()
            arguments.putBoolean(ARG_WATCHED_OR_FAVOURITE, watchedOrFavourite)
            arguments.putBoolean(ARG_FORCE_UPDATE_BOOKMARK, forceUpdate)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Set in onCreate before any view exists, so showUnloggedView can always read it.
     */
    private lateinit var type: Bookmark.BookmarkType
    private lateinit var bookmarkViewModel: BookmarksViewModel
    private val screenSizeProvider: DeviceInfoRepo by inject()
    private val deeplinkViewModel by sharedViewModel<DeeplinkViewModel>()
    /**
     * Kept as a field so that onDestroy removes the same instance that onCreate added.
     */
    private lateinit var backStackListener: FragmentManager.OnBackStackChangedListener

    /**
     * Used by the base grid and also as the divisor in calculateCardWidth.
     */
    override val columnCount: Int
        get() = 5

    /**
     * Every CatalogItemUiModel card is bound by this lambda, which installs the focus wrapper
     * first and then the click listener.
     */
    override fun createPresenterSelector() = ClassPresenterSelector().apply {
        addClassPresenter(CatalogItemUiModel::class.java, CatalogCardPresenter(
            createSecondaryBadges(), MediaCardPresenter.supportingTextModifier,
            { card, item ->
                bindFocus(card, item)
                bindClick(card, item)
            },
            viewLifecycleOwner
        ))
    }

    private fun bindItems(items: List<CatalogItemUiModel<Destination>>) {
        submitItems(items)
    }

    private fun applyCardSize() {
        view?.run {
            // Set the card size only once, while the grid has no tag yet
            findViewById<BaseGridView>(ResourceIds.verticalGridView)?.apply {
                if (tag == null) {
                    // The width-based size uses a 16:9 image whose height follows the width.
                    val cardSize = createCardSize(columnCount, 16, 9, resources)

                    tag = cardSize
                }
            }
        }
    }

    private fun createCardSize(
        columnCount: Int,
        widthRatio: Int,
        heightRatio: Int,
        resources: Resources,
    ) = MediaCardPresenter.CardSize.Width(
        value = calculateCardWidth(columnCount, resources),
        imageAspectRatioImageView = AspectRatioImageView.AspectRatioValues(
            AspectRatioImageView.Axis.HEIGHT,
            widthRatio,
            heightRatio
        )
    )

    /**
     * For example, with a 1920 px screen, an 80 px collapsed menu, 40 px grid padding and 8 px
     * card spacing: (1920 - 80 - 80) / 5 - 16 = 352 - 16 = 336 px. The integer division drops any
     * remainder.
     */
    private fun calculateCardWidth(
        columnCount: Int,
        resources: Resources
    ): Int {
        return (screenSizeProvider.getScreenWidth() - resources.getDimensionPixelSize(
            DimenIds.menu_collapsed_width
        ) - resources.getDimensionPixelSize(
            DimenIds.grid_padding
        ) * 2) / columnCount - resources.getDimensionPixelSize(
            DimenIds.card_space_padding
        ) * 2
    }

    private fun observeViewModel() {
        bookmarkViewModel.bookmarks.observe(viewLifecycleOwner) {
            updateItems(it)
        }

        // Only true acts; a later false leaves an overlay that is already shown in place.
        bookmarkViewModel.signInRequired.observe(viewLifecycleOwner) {
            if (it) showUnloggedView()
        }

        bookmarkViewModel.errorSubject.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    private fun onItemClicked(item: CatalogItemUiModel<*>) {
        Logger.d("setOnItemViewClickedListener $item")

        // The safe calls skip tracking when there is no host or no analytics controller. The
        // navigation below still runs in that case.
        bookmarkViewModel.host?.analyticsController?.trackItemClick(
            AnalyticsItem(
                name = item.title,
                productId = item.itemId,
                listName = item.altTitle,
                listId = item.sectionId.toString(),
                category = item.type.name
            )
        )

        bookmarkViewModel.dispatchSectionClick(item.itemId)

        val details = DetailsFragment.newInstance(id = item.itemId)
        // Navigation goes through the view model shared with the activity rather than this
        // fragment's own manager.
        deeplinkViewModel.openFragment(details)
    }

    private fun showUnloggedView() = requireContext().run {
        val notLoggedInView = NotLoggedInView(this)
        notLoggedInView.apply {
            setTitle(TranslationManager.getStringById(StringIds.i18n_my_list_bookmarks_title_unlogged))
            // Any type other than WATCHED gets the favourites description.
            when (type) {
                Bookmark.BookmarkType.WATCHED -> setSubTitle(
                    TranslationManager.getStringById(StringIds.i18n_my_list_watched_description_unlogged)
                )
                else -> setSubTitle(
                    TranslationManager.getStringById(StringIds.i18n_my_list_favourites_description_unlogged)
                )
            }
        }
        // If the view is gone or has no gridRoot, the overlay is built but never shown.
        view?.run {
            findViewById<ConstraintLayout>(ResourceIds.gridRoot)?.run {
                addView(notLoggedInView)
            }
        }
    }

    private fun bindClick(card: ConstraintLayout, item: CatalogItemUiModel<Destination>) {
        card.setOnClickListener {
            onItemClicked(item)
        }
    }

    private fun bindFocus(card: ConstraintLayout, item: CatalogItemUiModel<*>) {
        // The previous listener is kept so that it still runs before the item is forwarded.
        val onFocusListener = card.onFocusChangeListener
        card.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onFocusListener?.onFocusChange(v, hasFocus)
            // The parent is checked on every focus change, so a parent that does not implement
            // FlagModelListener is simply skipped.
            if (parentFragment is FlagModelListener) {
                val listener = parentFragment as FlagModelListener
                listener.onFocusChanged(hasFocus, item)
            }
        }
    }

    private fun setupUi() {
        Logger.d("setupUi")
        applyCardSize()
    }

    private fun showError(throwable: Throwable) {
        view?.run {
            findViewById<ErrorView>(ResourceIds.gridErrorView)?.showErrorFragment(
                requireActivity(),
                childFragmentManager,
                throwable,
                true
            )
        }
    }

    private fun updateItems(items: List<CatalogItemUiModel<Destination>>) {
        // Both branches clear the loading state. An empty list shows the empty view and does not
        // call submitItems.
        if (items.isEmpty()) {
            hideLoading()
            showEmptyView()
        } else {
            hideLoading()
            hideEmptyView()
            bindItems(items)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d("onCreate")
        super.onCreate(savedInstanceState)

        // Give the focus back to the grid whenever the back stack changes
        backStackListener = FragmentManager.OnBackStackChangedListener {
            // The back stack can change while this fragment has no view, before onViewCreated or
            // after onDestroyView. requireView would throw then.
            if (view != null) {
                requireView().isFocusableInTouchMode = true
                requireView().findViewById<VerticalGridView>(ResourceIds.verticalGridView).requestFocus()
            }
        }
        requireActivity().supportFragmentManager.addOnBackStackChangedListener(backStackListener)

        // get returns Any?, so a missing Bundle, a missing key or false all select FAVOURITE.
        type = if (arguments?.get(ARG_WATCHED_OR_FAVOURITE) == true)
            Bookmark.BookmarkType.WATCHED
        else
            Bookmark.BookmarkType.FAVOURITE

        // This is null when there are no arguments, and it is passed to the view model as is.
        val forceUpdateBookmark = arguments?.getBoolean(ARG_FORCE_UPDATE_BOOKMARK, false)

        // The type and the flag are passed to the view model's definition in this order.
        bookmarkViewModel = getViewModel { parametersOf(type, forceUpdateBookmark) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card size is set before any observer can deliver items.
        setupUi()

        observeViewModel()
    }

    private fun unobserveViewModel() {
        // Observers registered on viewLifecycleOwner are removed here, before super tears down the
        // view.
        bookmarkViewModel.bookmarks.removeObservers(viewLifecycleOwner)
        bookmarkViewModel.errorSubject.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        unobserveViewModel()

        super.onDestroyView()
    }

    override fun onDestroy() {
        // If the activity is already detached, nothing is removed.
        activity?.supportFragmentManager?.removeOnBackStackChangedListener(backStackListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including when returning from a details screen, so the list
        // reflects changes made there.
        bookmarkViewModel.updateBookmarks()
    }
}

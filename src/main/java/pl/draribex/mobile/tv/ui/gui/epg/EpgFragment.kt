/*
 * The view model is created for the main category id stored in the arguments, and its live data
 * delivers the first section. showSection uses that section to build the tab row, the day button
 * and the first grid. Later tab or day picks go through loadPage, which fetches straight from the
 * view model and hands the channels to the view without touching the observed section. The view
 * model keeps the selected day, so a tab switch reuses the last day shown. Subscriptions live in
 * one disposable bag that is emptied along with the view.
 */
package pl.draribex.mobile.tv.ui.gui.epg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import app.catalog.PreviewTitleItem
import app.epg3.EpgProgramItem
import app.model.Destination
import app.preview2.PreviewNavigator
import app.home.EpgSection
import app.tabs.TabPresenter
import deeplink.DeeplinkEntry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import locale.LocaleProvider
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.gui.menu.MainMenuViewModel
import pl.draribex.mobile.tv.ui.gui.sections.toChannelGroups
import pl.galverex.androidtv.catalog.SelectionListener
import pl.galverex.androidtv.catalog.epg.view.EpgView
import pl.galverex.androidtv.catalog.presenter.epg.EpgItemListener
import pririvel.SelectDayPririVel

/**
 * The EPG screen of one main category: its subcategories as tabs, the day button and the channel
 * grid. EpgView (layout epg_view) draws them; EpgViewModel loads the first page and each page
 * picked by tab or day.
 */
class EpgFragment : Fragment() {

    /**
     * requireArguments throws if the fragment was built without newInstance, which is what puts
     * the id there.
     */
    private val viewModel: EpgViewModel by viewModel {
        parametersOf(requireArguments().getInt(ARG_MAIN_CATEGORY_ID))
    }

    /**
     * Both are scoped to the activity, so navigation goes through the same instances as the menu
     * and the main screen.
     */
    private val mainViewModel: DeeplinkViewModel by sharedViewModel()
    private val menuViewModel: MainMenuViewModel by sharedViewModel()

    /**
     * Set in onCreateView and nulled in onDestroyView; every later use goes through ?., so a
     * callback that arrives after the view is gone does nothing.
     */
    private var epgView: EpgView? = null
    private val disposables = CompositeDisposable()

    /**
     * canSelect starts the load itself and always returns true, so each tab press is accepted and
     * triggers a fetch, even on the tab already selected.
     */
    private val tabPresenter = TabPresenter<Int?>(object : TabPresenter.TabListener<Int?> {
        override fun canSelect(tab: DeeplinkEntry<Int?>): Boolean {
            // tab.item is null for the All tab, which loads every subcategory; before any page has
            // loaded, selectedDay is null and LocaleProvider.now() is used.
            loadPage(tab.item, viewModel.selectedDay ?: LocaleProvider.now())
            return true
        }

        override fun onFocusGained(tab: DeeplinkEntry<Int?>) {}

        override fun onFocusLost(tab: DeeplinkEntry<Int?>) {}
    })

    /**
     * The reference is kept so that showSection and loadPage can reach the view after creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EpgView(inflater.context, null).also { epgView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops the updates when the view is destroyed while the
        // fragment itself lives on.
        viewModel.getEpgLiveData().observe(viewLifecycleOwner) { showSection(it) }
        // A programme opens as it does in the catalog's EPG rows: its details, or its deeplink.
        val navigator = PreviewNavigator(
            requireContext(),
            {},
            { menuViewModel.navigationEvents.postValue(it) },
            { id, params, autoplay, source ->
                mainViewModel.openFragment(DetailsFragment.newInstance(id, params, autoplay, source))
            }
        )
        // Only EpgProgramItem clicks open anything; other item types are ignored.
        epgView?.setClickItemListener(SelectionListener { item, _ ->
            (item as? EpgProgramItem<*>)?.let {
                navigator.openItem(it.itemId, it.type, it.deeplink as? Destination, it.live, null, null)
            }
        })
    }

    /**
     * Rebuilds the tabs, the date button and the grid from scratch each time the live data emits.
     */
    private fun showSection(section: EpgSection) {
        val view = epgView ?: return
        // The first tab (id -1) shows the whole main category; the others one subcategory each.
        val tabs = listOf(DeeplinkEntry<Int?>(ALL_TAB_ID, section.name.orEmpty(), null)) +
            section.tabs.map { DeeplinkEntry<Int?>(it.id, it.name, it.id) }
        // A single presenter is registered for DeeplinkEntry, the only class the tab list holds.
        val tabsAdapter = ArrayObjectAdapter(ClassPresenterSelector().apply {
            addClassPresenter(DeeplinkEntry::class.java, tabPresenter)
        })
        // The diff callback lets the adapter update the tabs in place when the section is emitted
        // again.
        tabsAdapter.setItems(tabs, DeeplinkEntry.diffCallback<Int?>())
        // The selection takes the category id itself, not a list position; with no category
        // chosen, the All tab id -1 is used.
        tabPresenter.selectedIndex.set(viewModel.selectedCategoryId ?: ALL_TAB_ID)
        view.setTabsAndDate(tabsAdapter, section.selectedDate)
        view.setDateClickListener(object : EpgItemListener {
            override fun onItemSelected(date: ZonedDateTime?, itemCount: Int) {
                // The dialog opens on the date of the button together with its item count.
                SelectDayPririVel.show(requireActivity(), date, itemCount, object : SelectDayPririVel.DaySelectedListener {
                    override fun onDaySelected(date: ZonedDateTime, requestCode: Int) {
                        // A day pick keeps the current subcategory and changes only the date.
                        loadPage(viewModel.selectedCategoryId, date)
                    }
                })
            }

            override fun onItemFocused(item: PreviewTitleItem) {}
        }, 0)
        view.showChannels(section.epgs.toChannelGroups())
    }

    /**
     * Loads the channels of one subcategory (null: all of them) for one day and shows them.
     */
    private fun loadPage(categoryId: Int?, day: ZonedDateTime) {
        // Puts the view into refreshing state; the error branch below calls onRefreshFinished to
        // leave it.
        epgView?.onRefreshRequested()
        viewModel.fetchEpgsForTab(categoryId, viewModel.mainCategoryId, day)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (channels, date) ->
                viewModel.selectedDay = date
                // The returned date is stored first, so the next tab switch asks for the same day.
                epgView?.onChannelsChanged(channels.toChannelGroups(), date)
            }, {
                // A failed load is only logged; the grid keeps its previous channels.
                Logger.e(it)
                epgView?.onRefreshFinished()
            })
            .addTo(disposables)
    }

    override fun onDestroyView() {
        // clear, not dispose, so the same bag still accepts subscriptions if the view is created
        // again.
        disposables.clear()
        epgView?.cancelLoading()
        // Dropped so that pending callbacks cannot touch a view that is gone.
        epgView = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_MAIN_CATEGORY_ID = "mainCategoryId"
        /**
         * Id of the first tab, which stands for the whole main category; it only has to differ
         * from every real subcategory id.
         */
        private const val ALL_TAB_ID = -1

        /**
         * The only way to pass the main category id that the view model factory reads.
         */
        fun newInstance(mainCategoryId: Int): EpgFragment = EpgFragment().apply {
            arguments = Bundle().apply { putInt(ARG_MAIN_CATEGORY_ID, mainCategoryId) }
        }
    }
}

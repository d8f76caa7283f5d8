/*
 * Shows the settings screen as a view pager of destinations whose list comes from
 * SettingsViewModel. Once the view exists, it sets the title, observes the destination list and
 * points downward focus at the submenu container. Each list update replaces the pager items. For
 * each requested destination, createFragment reports the matching tab and picks the page fragment,
 * except Conditions, which starts a separate activity.
 */
package pl.draribex.mobile.tv.ui.gui.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.model.Destination
import app.res.ResourceIds
import app.res.StringIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.settings.aboutversion.AboutVersionFragment
import pl.draribex.mobile.tv.ui.gui.settings.cmp.CmpSettingsActivity
import pl.draribex.mobile.tv.ui.gui.settings.diagnostic.DiagnosticFragment
import pl.draribex.mobile.tv.ui.gui.settings.document.DetailsSettingsFragment
import pl.draribex.mobile.tv.ui.gui.settings.dvb.DvbFragment
import pl.draribex.mobile.tv.ui.gui.settings.languages.MultimediaLanguagesFragment
import pl.draribex.mobile.tv.utils.findDeeplinkItem
import pl.galverex.android.i18n.TranslationManager
import pl.galverex.androidtv.catalog.ViewPagerFragment
import pl.galverex.androidtv.catalog.ui.viewpager.ViewPagerContainer

class SettingsFragment : ViewPagerFragment<Destination>() {

    private val viewModel by viewModel<SettingsViewModel>()

    override fun createFragment(item: Destination): Fragment? {
        // When findDeeplinkItem yields an entry for this destination among the loaded items, its
        // text goes to selectTab for tracking and click logging; otherwise nothing is reported.
        viewModel.itemsLiveData.findDeeplinkItem(item)?.let {
            viewModel.selectTab(it.text)
        }

        return when (item) {
            Destination.Diagnostic -> DiagnosticFragment.newInstance()
            Destination.Languages -> MultimediaLanguagesFragment.newInstance()
            Destination.AboutVersion -> AboutVersionFragment.create()
            Destination.Dvb -> DvbFragment.newInstance()
            // Conditions has no page: each request for it starts CmpSettingsActivity and returns
            // null.
            Destination.Conditions -> {
                openCmpSettings()
                null
            }
            else -> DetailsSettingsFragment.newInstance(item)
        }
    }

    private fun openCmpSettings() {
        CmpSettingsActivity.start(requireContext())

    }

    companion object Factory {
        fun create(): SettingsFragment = SettingsFragment()
    }

    private fun observeItems() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            setItems(it)
            // Every emission resets the selection to index 0, so a refreshed list moves the pager
            // back to its first tab.
            selectItemAt(0)
        }
    }

    override fun onDestroyView() {
        // Observers are removed before the view goes away so a later onViewCreated registers only
        // its own.
        viewModel.itemsLiveData.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(TranslationManager.getStringById(StringIds.i18n_common_settings))
        observeItems()

        // Moving focus down from the view pager goes to the submenu container
        val viewPagerView = view.findViewById<ViewPagerContainer>(ResourceIds.viewPagerView)
        viewPagerView?.nextFocusDownId =  ResourceIds.submenuContainer
    }
}

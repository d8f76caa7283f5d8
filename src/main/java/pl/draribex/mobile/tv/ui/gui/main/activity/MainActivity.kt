/*
 * Hosts the main TV screen: a side menu and a content container (R.id.content) that shows one
 * destination's fragment at a time. Menu clicks, navigation events and view model requests all end
 * in navigate() or replaceFragment(), which map a Destination to a fragment through
 * createFragment() and swap it in with a synchronous transaction. Keyboard focus passes between
 * the menu's focusView and the shown fragment's view. The ignoreNavigation flag is shared by the
 * refresh callback, the menu binding and navigate(). Changes of language or sign-in state rebuild
 * the whole activity through recreate().
 */
package pl.draribex.mobile.tv.ui.gui.main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.analytics2.ClickSource
import app.databinding.MenuLoadingBindingBase
import app.error.UnsupportedMenuItemException
import app.input.KeyEventHandler
import app.locale.LocaleManager
import logging.Logger
import app.model.Destination
import app.player.PlayerFactoryHolder
import app.res.R
import app.schedule.time.ScheduleFormatter
import section.SectionViewType
import app.ui.common.SingleEventLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.NetworkStateSource
import pl.draribex.mobile.domain.analytics.crashlytics.CrashlyticsAnalytics
import pl.draribex.mobile.tv.ui.BaseActivity
import pl.draribex.mobile.tv.ui.DialogFactory
import pl.draribex.mobile.tv.ui.gui.bookmark.BookmarkFragment
import pl.draribex.mobile.tv.ui.gui.bundles.BundlesFragment
import pl.draribex.mobile.tv.ui.gui.core.menu.MenuNavigationView
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.dialog.pin.ChangePinActivity
import pl.draribex.mobile.tv.ui.gui.epg.EpgFragment
import pl.draribex.mobile.tv.ui.gui.main.MainViewModel
import pl.draribex.mobile.tv.ui.gui.main.MainViewModel2
import pl.draribex.mobile.tv.ui.gui.main.OfflineFragment
import pl.draribex.mobile.tv.ui.gui.menu.MainMenuViewModel
import pl.draribex.mobile.tv.ui.gui.myaccount.MyAccountFragment
import pl.draribex.mobile.tv.ui.gui.mylist.MyListFragment
import pl.draribex.mobile.tv.ui.gui.purchased.PurchasedFragment
import pl.draribex.mobile.tv.ui.gui.search.SearchFragment
import pl.draribex.mobile.tv.ui.gui.search.SearchSection
import pl.draribex.mobile.tv.ui.gui.sections.CatalogSectionFragment
import pl.draribex.mobile.tv.ui.gui.settings.SettingsFragment
import pl.draribex.mobile.tv.ui.gui.update.UpdateChecker
import pl.draribex.mobile.tv.ui.login.LoginFragment
import pl.draribex.mobile.tv.ui.profile.ProfilesFragment

class MainActivity : BaseActivity(), Action, MainActivityErrorListener, OnMenuListener {

    /**
     * Supplies the language and sign-in state streams, and the flag that decides whether back on
     * an open menu may finish the activity.
     */
    private val mainViewModel: MainViewModel2 by viewModel()

    /**
     * Supplies the menu model, navigation events and menu errors; all three are observed in
     * observeViewModels().
     */
    private val menuViewModel: MainMenuViewModel by viewModel()

    private val session: NetworkStateSource by inject()

    /**
     * Created on first use in onResume(), so the update check runs on every resume.
     */
    private val updateViewModel by lazy { UpdateChecker() }

    lateinit var binding: MenuLoadingBindingBase

    /**
     * Set in onCreate() to binding.navigationView; menu calls go through it with safe calls and do
     * nothing while it is null.
     */
    var menuView: MenuNavigationView? = null

    /**
     * Registered in a field initializer so the launcher exists before the activity starts. A
     * RESULT_OK result that carries data reaches DetailsFragment.onPlaybackResult() only if a
     * DetailsFragment is in the content container when the result arrives; any other fragment
     * there drops it.
     */
    private val activityResultLauncher = registerForActivityResult(
        StartActivityForResult(),
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val currentFragment = currentFragment as? DetailsFragment
                    currentFragment?.onPlaybackResult(data)
                }
            }
        }
    )

    /**
     * Looks up the fragment now in R.id.content. Because replaceFragment() runs pending
     * transactions right away, this already returns the new fragment once that call returns.
     */
    private val currentFragment: Fragment?
        get() =
            supportFragmentManager.findFragmentById(R.id.content)

    /**
     * Must be set by initSearchViewModel() before createFragment() handles Destination.Search,
     * because reading a lateinit property too early throws.
     */
    lateinit var searchViewModel: SearchSection

    private fun initSearchViewModel() {
        // Passes the view model a player from PlayerFactoryHolder.create(0f, 0f) and
        // SectionViewType.BIG as constructor parameters.
        searchViewModel = getViewModel<SearchSection> {
                parametersOf(
                    PlayerFactoryHolder.create(0f, 0f),
                    SectionViewType.BIG
                )
        }
    }

    // Shows the offline screen instead of the home content when the connection state is known to be offline.
    fun resolveHomeFragment(fragment: Fragment?): Fragment? {
        // blockingGet() holds the calling thread until the network state source yields a value. A
        // null result is treated as an unknown state, so the requested fragment is returned
        // unchanged.
        val isOnline: Boolean? = session.observeNetworkState().blockingGet() as Boolean?

        return if (isOnline == null) { fragment } else {
            if (!isOnline) {
                OfflineFragment()
            } else {
                fragment
            }
        }
    }

    /**
     * Null until the first sign-in emission, so that first value is only recorded. recreate()
     * builds a new instance in which it starts as null again.
     */
    private var userSignedState: Boolean? = null
    /**
     * Set by onRefreshRequested(). The next navigate() call consumes it and returns without
     * navigating. The menu binding's second callback also resets it.
     */
    private var ignoreNavigation: Boolean = false

    fun collapseMenu() {
        menuView?.menu?.collapse()
    }

    /**
     * Returns null for destinations that have no fragment here, and replaceFragment() ignores
     * null. Destination.Home passes through resolveHomeFragment(), so it can come back as an
     * OfflineFragment.
     */
    fun createFragment(destination: Destination, title: String? = null): Fragment? {
        Logger.d("createFragment $destination")

        return when (destination) {
            is Destination.Home -> resolveHomeFragment(CatalogSectionFragment.newInstance("main"))
            is Destination.Bookmark -> BookmarkFragment.newInstance(
                watchedOrFavourite = false,
                forceUpdate = true
            )
            is Destination.Watched -> BookmarkFragment.newInstance(
                watchedOrFavourite = true,
                forceUpdate = true
            )
            is Destination.Catalog -> CatalogSectionFragment.newInstance(destination.label, title)
            is Destination.Section -> CatalogSectionFragment.newInstance(destination.label)
            is Destination.MyList -> MyListFragment.newInstance()
            is Destination.MyMovies -> PurchasedFragment()
            is Destination.General -> MainViewModel()
            is Destination.Settings2 -> SettingsFragment.create()
            is Destination.MyAccount -> MyAccountFragment()
            is Destination.Offline -> OfflineFragment()
            is Destination.Bundles -> BundlesFragment()
            is Destination.Epg -> EpgFragment.newInstance(destination.mainCategoryId)
            is Destination.Profiles -> ProfilesFragment.create()
            is Destination.Login -> LoginFragment.newInstance()
            is Destination.Search -> {
                // The shared searchViewModel is cleared before each new SearchFragment is created.
                searchViewModel.clearSearch()
                SearchFragment.create()
            }

            is Destination.Documentary,
            is Destination.Abo,
            is Destination.ActivePromotion,
            is Destination.Subscriptions,
            is Destination.Logout,
            is Destination.Detail,
            is Destination.Notification,
            is Destination.Apps,
            is Destination.Favourite,
            is Destination.Watch,
            is Destination.Recorded,
            is Destination.Purchased,
            is Destination.ForcedKidMode,
            is Destination.ChangePin,
            is Destination.MyData,
            is Destination.Conditions,
            is Destination.Diagnostic,
            is Destination.Dvb,
            is Destination.Help,
            is Destination.Faq,
            is Destination.Rules,
            is Destination.AboutVersion,
            is Destination.EpgChannelList,
            is Destination.Unknown,
            is Destination.Languages -> {
                // Unknown returns null silently. Every other listed destination logs a message
                // with an UnsupportedMenuItemException to Crashlytics and then returns null.
                if (destination is Destination.Unknown) null else {
                    CrashlyticsAnalytics.logMessage(
                        "Could not open item from menu - ${destination::class.java}",
                        UnsupportedMenuItemException()
                    )
                    null
                }
            }
        }
    }

    /**
     * executePendingBindings() applies the change at once rather than on the next frame.
     */
    fun setMenuFocusable(focusable: Boolean) {
        binding.focusView.isFocusable = focusable
        binding.focusView.isFocusableInTouchMode = focusable
        binding.executePendingBindings()
    }

    /**
     * Makes focusView focusable only until it loses focus. The listener then turns focusability
     * off again, so the view cannot take focus later by accident.
     */
    fun focusMenu() {
        setMenuFocusable(true)
        binding.focusView.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                setMenuFocusable(false)
            }
        }
        binding.focusView.requestFocus()
    }

    fun isMenuOpen(): Boolean = menuView?.menu?.hasFocusedChild() ?: false

    /**
     * Side actions run first, then the fragment swap. For example, Destination.Logout opens the
     * logout dialog in execute(). createFragment() returns null for it, so the shown fragment
     * stays in place.
     */
    fun navigate(destination: Destination, title: String? = null) {
        if (ignoreNavigation) {
            ignoreNavigation = false
            return
        }

        when (destination) {
            is Destination.Logout -> execute()
            is Destination.ChangePin -> ChangePinActivity.start(this)
            is Destination.Detail -> viewModel.handleDeeplink(destination)
            is Destination.Watch -> viewModel.handleOpenDeeplink(destination)
            is Destination.Bundles -> BundlesFragment()
            else -> null
        }
        // Runs for every destination, including those handled by the side actions above.
        replaceFragment(createFragment(destination, title))
    }

    /**
     * With addToBackStack true, the fragment is added over the hidden ones, so back brings them
     * back. Otherwise it replaces the content and focus moves to the content view on commit.
     */
    fun replaceFragment(fragment: Fragment?, addToBackStack: Boolean = false) {
        fragment ?: return
        // Sets the menu focus state before the transaction, so focus has a target while the
        // content changes.
        focusMenu()

        supportFragmentManager.beginTransaction().apply {
            // Hides every fragment the manager holds, not only the one in R.id.content, so only
            // the new fragment is visible.
            supportFragmentManager.fragments.forEach {
                hide(it)
            }
            if (addToBackStack) {
                add(R.id.content, fragment)
            } else {
                replace(R.id.content, fragment)
            }
            when (addToBackStack) {
                // The back stack entry name is the string "null", not a null name.
                true -> addToBackStack("null")
                false -> runOnCommit { binding.navigationView.content.requestFocus() }
            }
        }.commit()

        // Runs the commit at once, so callers and currentFragment see the new fragment straight
        // away.
        supportFragmentManager.executePendingTransactions()
    }

    private fun observeViewModels() {
        menuViewModel.menuLiveData.observe(this) {
            // Rebinds the menu on every new menu model. The first lambda navigates and then
            // records the click with ClickSource.Menu. The second lambda clears ignoreNavigation.
            binding.navigationView.menu.bindModel(it, ignoreNavigation, { clickedMenuItem ->
                navigate(clickedMenuItem.contentModel, clickedMenuItem.title)
                menuViewModel.onClickEvent(ClickSource.Menu, clickedMenuItem.title)
            }, {
                ignoreNavigation = false
            }
            )
        }

        menuViewModel.navigationEvents.observe(this) {
            navigate(it)
            // Marks the target in the menu, so the highlighted item matches the content shown.
            selectMenuItem(it)
        }

        menuViewModel.errorSubject.observe(this) {
            // Any menu error switches the content to OfflineFragment.
            navigate(Destination.Offline)
        }

        viewModel.fragmentNavigationLiveData.observe(this) {
            // Each pair is a fragment and whether it goes on the back stack.
            replaceFragment(it.first, it.second)
        }

        viewModel.getBackPressEvent().observe(this) {
            openHome()
        }

        mainViewModel.getLanguage().observe(this) { newLang ->
            val currentLanguage = LocaleManager.getInstance().getCurrentLocale()
            // The check ignores case, so "PL" against a current "pl" causes no recreate. Only a
            // real change resets the locale and reinitializes ScheduleFormatter before the
            // rebuild.
            if (!newLang.equals(currentLanguage.language, true)) {
                LocaleManager.getInstance().also {
                    it.setLocale(applicationContext, newLang)
                }
                ScheduleFormatter.init()
                recreate()
            }
        }

        mainViewModel.getSignedIn().observe(this) { singedState ->
            val current: Boolean? = userSignedState
            Logger.d( "userSignedState.observe signedState=$singedState current=$current")
            // A later change of sign-in state recreates the activity, so the menu and screens are
            // built again for the new state.
            if (userSignedState != null && userSignedState != singedState) {
                    Logger.d("userSignedState.observe recreate() called")
                    recreate()
            }
            userSignedState = singedState
        }

    }

    /**
     * Always sets ignoreNavigation, so the next navigate() call is skipped, and reloads the menu
     * only when update is true.
     */
    override fun onRefreshRequested(update: Boolean) {
        ignoreNavigation = true

        if (update) {
            menuViewModel.refreshMenu()
        }
    }

    override fun refreshMenu() {
        menuViewModel.refreshMenu()
    }

    override fun setMenuVisible(visible: Boolean) {
        // GONE also removes the menu from layout, not just from view.
        menuView?.menu?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun openHome() {
        val homeItem = Destination.Home
        // Marks Home in the menu before the swap, so selection and content agree.
        menuView?.menu?.applyDeeplink(homeItem)
        replaceFragment(createFragment(homeItem))
    }

    override fun onError(e: Throwable?) {
        // Only a DetailsFragment is popped on error; errors on other screens leave the content as
        // it is.
        if (currentFragment is DetailsFragment) {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate(), so searchViewModel exists before any later step can
        // navigate to Search.
        initSearchViewModel()
        super.onCreate(bundle)

        binding = DataBindingUtil.setContentView(
            this, R.layout.main_activity
        )
        // focusView starts non-focusable; it takes focus only through focusMenu().
        binding.loadingView.visibility = View.GONE
        binding.focusView.isFocusable = false
        binding.focusView.isFocusableInTouchMode = false
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()
        // Set before observeViewModels(), because the observers and openHome() reach the menu
        // through menuView.
        menuView = binding.navigationView
        mainViewModel.onActivityCreated()
        menuViewModel.trackMainMenu()
        observeViewModels()

        supportFragmentManager.addOnBackStackChangedListener {
            // When backStackEntryCount is 0, focus moves from the menu to the current fragment's view.
            if (supportFragmentManager.backStackEntryCount == 0) {
                binding.navigationView.clearFocus()
                currentFragment?.let {
                    it.view?.requestFocus()
                }
            }
        }

        // Opens the details of a search result passed in the intent data after a short delay.
        if (intent.data?.authority == "tv.search.example") {
            intent.data?.lastPathSegment?.toInt()?.let {
                lifecycleScope.launch {
                    // Waits 2000 ms in lifecycleScope, which cancels the wait if the activity is
                    // destroyed first. The id is read again from intent.data when the wait ends.
                    delay(2000)
                    viewModel.openFragment(
                        DetailsFragment.newInstance(
                            intent.data!!.lastPathSegment!!.toInt()
                        )
                    )
                }
            }
        }
    }

    override fun getErrorSubject(): SingleEventLiveData<Throwable> = viewModel.errorSubject

    override fun getResultLauncher(): ActivityResultLauncher<Intent> = activityResultLauncher

    override fun onBackPressed() {
        // The current fragment gets the first chance to handle back; returning true stops all
        // further handling.
        if ((currentFragment as? KeyEventHandler)?.onBackPressed() == true) return

        if (currentFragment is DetailsFragment) {
            super.onBackPressed()
            // After the default back handling, a second transaction passes every fragment except
            // the last to hide(), but only if some DetailsFragment is still among them.
            supportFragmentManager.beginTransaction().apply {
                supportFragmentManager.fragments.forEachIndexed { index, fragment ->
                    if (index < supportFragmentManager.fragments.size - 1 &&
                        supportFragmentManager.fragments.any { it is DetailsFragment }
                    ) {
                        hide(fragment)
                    }
                }
            }.commit()
        } else if (isMenuOpen()) {
            // Back on an open menu finishes the activity only when mainViewModel.isUserCanExit
            // allows it; otherwise the press is ignored.
            if (mainViewModel.isUserCanExit) {
                finish()
            }
        } else {
            // If the content has focus, back first moves focus to the menu rather than leaving.
            menuView?.menu?.requestFocus()
        }
    }

    override fun execute() {
        // mainViewModel.logout() runs only from the dialog callback, not when the dialog opens.
        DialogFactory.showLogoutDialog(this) {
            mainViewModel.logout()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Clears the back stack only when the intent is ACTION_MAIN and its first category is
        // CATEGORY_HOME.
        if (Intent.ACTION_MAIN == intent?.action && Intent.CATEGORY_HOME == intent?.categories?.firstOrNull()) {
            viewModel.clearBackStack()
        }
    }
    fun selectMenuItem(it: Destination) {
        binding.navigationView.menu.selectDeeplink(it)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        (currentFragment as? KeyEventHandler)?.onKeyDown(keyCode,event)
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        updateViewModel.checkForUpdate(this)
    }

    companion object Starter {

        fun start(context: Context) {
            Logger.d("start()")
            Intent(context, MainActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK drops the existing task, so this activity
                // starts as the root of a fresh task. NEW_TASK also allows starting it from a
                // context that is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also {
                context.startActivity(it)
            }
        }
    }
}

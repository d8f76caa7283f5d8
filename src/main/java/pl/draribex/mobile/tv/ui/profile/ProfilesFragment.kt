/*
 * Shows the user's profiles in a grid ending with an add-profile tile, and lets the user switch
 * profile, edit or create one, toggle manage mode or log out. After the grid's first layout, it
 * loads content, starts observing the view model's profile list, progress flag and mode stream,
 * and wires the two buttons. Each profile list update rebuilds the items and scrolls to the
 * current profile, and each mode change rewrites the header and manage button text. A profile
 * switch runs on an IO thread and recreates the activity on success. An edit or create that
 * returns RESULT_OK asks the host to refresh its menu.
 */
package pl.draribex.mobile.tv.ui.profile

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.PresenterSelector
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AppScreen
import app.catalog.verticalgrid.VerticalGridFragment
import app.model.Profile
import res.DimenIds
import app.res.LayoutIds
import app.res.ResourceIds
import app.rx3.addTo
import app.tv.profiles.CreateProfileAdapter
import app.tv.profiles.ProfileAdapter
import app.tv.profiles.ProfileAvailability
import app.tv.profiles.ProfileUiModel
import com.google.android.material.button.MaterialButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.main.activity.Action
import pl.draribex.mobile.tv.ui.gui.main.activity.OnMenuListener
import pl.draribex.mobile.tv.ui.gui.profile.ProfileViewModel
import pl.draribex.mobile.tv.ui.profile.edit.EditProfileActivity
import pl.draribex.mobile.tv.utils.runOnNextLayout
import pl.galverex.android.i18n.TranslationManager
import timber.log.Timber
import ui.grid.GridItemDecoration

internal class ProfilesFragment : VerticalGridFragment() {

    private val viewModel: ProfileViewModel by viewModel()
    private val logoutListener: Action? by fragmentProperty<Action?>()
    private val menuListener: OnMenuListener? by fragmentProperty<OnMenuListener?>()
    private val disposables = CompositeDisposable()

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started. The edit and create flows share this launcher, and only
     * RESULT_OK triggers the menu refresh.
     */
    private val editProfileLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            menuListener?.refreshMenu()
        }
    }

    override fun createGridInsets(): GridInsets {
        return GridInsets(0, 0, 0, 0)
    }

    override val itemDecoration: RecyclerView.ItemDecoration
        get() {
            // Read at each access, so this passes the view's current measured width, or 0 if there
            // is no view yet.
            return GridItemDecoration(DimenIds.grid_0_75, DimenIds.grid_1, view?.measuredWidth ?: 0)
        }

    override val numRows: Int
        get() = 0

    override fun createPresenter(): PresenterSelector {
        return ClassPresenterSelector().apply {
            addClassPresenter(ProfileUiModel::class.java, ProfileAdapter(object : ProfileAdapter.Listener {
                override fun onProfileSelected(profile: ProfileUiModel) {
                    val currentProfileStep = viewModel.profileModeSubject.value
                    // In confirmation mode a tap opens the editor for that profile. Otherwise a
                    // tap on a non-current profile switches to it, and tapping the current profile
                    // does nothing.
                    if (currentProfileStep?.isConfirmation() == true) {
                        editProfileLauncher.launch(EditProfileActivity.createIntent(requireContext(), profile))
                    } else if ( !profile.isCurrent ) {
                        selectProfile(profile)
                    }
                }
            }))
            addClassPresenter(ProfileAvailability::class.java, CreateProfileAdapter(object : CreateProfileAdapter.Listener {
                override fun onAddClicked() {
                    // itemCount includes the footer tile, so itemCount - 1 is the number of
                    // profiles. For example, 4 items with maxProfiles 4 means 3 profiles, so
                    // creation is allowed.
                    if (itemCount - 1 < viewModel.maxProfiles) {
                        editProfileLauncher.launch(EditProfileActivity.createIntent(requireContext()))
                    }
                }
            }))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Data binding is used here only to get the root view; the binding object is not kept.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.fragment_profiles, container, false).root
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable, so the fragment instance can
        // add subscriptions again when its view is recreated.
        disposables.clear()
        viewModel.profiles.removeObservers(viewLifecycleOwner)
        viewModel.showProgress.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so each return to this screen reports it again.
        viewModel.trackAppScreen(AppScreen.Profiles)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Waits for the grid's next layout so the view is measured before items arrive and
        // observers attach. If verticalGridView is null, none of this runs.
        verticalGridView?.runOnNextLayout {
            refreshContent()
            observeLiveData()
            setButtonListeners()
        }
    }

    private fun refreshContent() {
        refreshGrid()
    }

    private fun observeLiveData() {
        viewModel.profiles.observe(viewLifecycleOwner) {
            // The triple holds an optional profile list, the live profile limit and the current
            // profile. A null list shows only the footer tile.
            showProfileList(it.first ?: emptyList(), it.second, it.third)
        }

        viewModel.showProgress.observe(viewLifecycleOwner) {
            showOrHideProgress(it)
        }

        // Each emitted mode rewrites the header and button text; an error ends the stream and is
        // only logged.
        viewModel.profileModeSubject
            .subscribe({
                updateHeader(it)
            }, { Timber.e(it) }).addTo(disposables)
    }

    private fun showProfileList(profiles: List<ProfileUiModel>, liveMaxProfiles: Int, currentProfile: Profile) {
        // The whole list is replaced before scrolling, so the selected index refers to the new
        // items.
        setItems(buildItemsWithFooter(profiles, liveMaxProfiles))
        scrollToCurrentProfile(profiles, currentProfile)
    }

    /**
     * Profiles keep their order, and one ProfileAvailability footer is always appended. For
     * example, 3 profiles with limit 5 give 4 items with availability true, while 5 of 5 give
     * false.
     */
    private fun buildItemsWithFooter(profiles: List<ProfileUiModel>, liveMaxProfiles: Int): List<Any> {
        return profiles.toMutableList<Any>().also {
            it.add(ProfileAvailability(profiles.size < liveMaxProfiles))
        }
    }

    private fun scrollToCurrentProfile(profiles: List<ProfileUiModel>, currentProfile: Profile) {
        // Positions match the item list because the footer comes after the profiles. If the
        // current id is absent, indexOfFirst returns -1 and the selection is left unchanged.
        profiles.indexOfFirst { it.id == currentProfile.id }
            .takeIf { it >= 0 }
            ?.let { setSelectedIndex(it) }
    }

    private fun selectProfile(model: ProfileUiModel) {
        // Progress is shown before the switch and hidden only on error, because success recreates
        // the activity instead of refreshing the list.
        showOrHideProgress(true, false)
        viewModel
            .selectProfile(model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ requireActivity().recreate() }, {
                Timber.e(it)
                showOrHideProgress(false)
            })
            .addTo(disposables)
    }

    private fun setButtonListeners() {
        // Views are looked up at call time, so a missing view or button leaves that action
        // unwired.
        val fab = view?.findViewById<MaterialButton>(ResourceIds.mange_profile)
        fab?.setOnClickListener { viewModel.switchMode() }

        val fab2 = view?.findViewById<MaterialButton>(ResourceIds.logout)
        fab2?.setOnClickListener { logoutListener?.execute() }
    }

    companion object {

        /**
         * Takes no arguments; the logout and menu listeners come from the fragmentProperty
         * delegates.
         */
        fun create() = ProfilesFragment()
    }

    private fun postManageButtonText(text: String) {
        val fab = view?.findViewById<MaterialButton>(ResourceIds.mange_profile)
        // post queues the change on the UI thread, so the mode stream may call this from any
        // thread. The button is looked up again when the runnable runs, and nothing is posted if
        // it is absent at call time.
        fab?.post {
            view?.findViewById<MaterialButton>(ResourceIds.mange_profile)?.text = text
            view?.findViewById<MaterialButton>(ResourceIds.mange_profile)?.invalidate()
        }
    }

    private fun setHeaderText(text: String) {
        view?.findViewById<TextView>(ResourceIds.header_profile)?.text = text
    }

    private fun updateHeader(profileStep: ProfileStep) {
        val translationManager = TranslationManager
        // The step's subtitle resource goes to the header and its title resource to the manage
        // button, both resolved through TranslationManager.
        setHeaderText(translationManager.getStringById(profileStep.subtitleRes))
        postManageButtonText(translationManager.getStringById(profileStep.titleRes))
    }
}

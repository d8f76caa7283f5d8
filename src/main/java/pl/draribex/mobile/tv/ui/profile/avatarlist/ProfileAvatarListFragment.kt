/*
 * Shows the avatar choices as a vertical grid and returns the user's pick to the calling activity.
 * Once the view exists, the view model is created and its avatars LiveData is observed. Each
 * emitted list gets a no-avatar entry at the front before it goes to the grid. Two presenters
 * render the entries by class: picking an avatar sets RESULT_OK with the avatar model under
 * EditProfileActivity.avatarResultKey, and the no-avatar entry sets RESULT_OK with an empty
 * intent. Both then finish the activity, and Cancel finishes it without setting a result.
 */
package pl.draribex.mobile.tv.ui.profile.avatarlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.PresenterSelector
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AppScreen
import grid.decoration.GridSpacingDecoration
import app.factory.ArgsFactory
import org.koin.androidx.viewmodel.ext.android.getViewModel
import pl.draribex.mobile.tv.ui.gui.profile.selectAvatar.SelectAvatarViewModel
import pl.draribex.mobile.tv.ui.model.ProfileAvatarUiModel
import pl.draribex.mobile.tv.ui.profile.edit.EditProfileActivity
import app.tv.profiles.AvatarProfileAdapter
import profiles.NoAvatarItem
import app.tv.profiles.NoAvatarProfileAdapter
import res.DimensionIds
import app.res.LayoutIds
import app.res.ResourceIds
import app.catalog.verticalgrid.VerticalGridFragment

class ProfileAvatarListFragment : VerticalGridFragment() {

    override val numRows: Int
        get() = 3

    /**
     * Assigned in onViewCreated. onStart also reads it, which works because a fragment's onStart
     * follows onViewCreated.
     */
    private lateinit var viewModel: SelectAvatarViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DataBindingUtil.inflate<ViewDataBinding>(
        inflater,
        LayoutIds.fragment_profile_avatar_list, container, false
    ).root

    override fun onStart() {
        super.onStart()

        // If the host or its analytics controller is null, nothing is tracked. This runs on every
        // start, so returning to the screen tracks it again.
        viewModel.host?.analyticsController?.let {
            it.trackScreen(AppScreen.ChooseAvatar)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViewModel must come first, because observeProfiles reads the lateinit viewModel and
        // would throw before it is assigned.
        initViewModel()
        observeProfiles()
        setupCancelButton()
    }

    override val itemDecoration: RecyclerView.ItemDecoration get() =
        GridSpacingDecoration(
            DimensionIds.one_line_card_space_padding_horizontal,
            DimensionIds.grid_0
        )

    override fun createGridInsets(): GridInsets {
        return GridInsets(0, 0, 0, 0)
    }

    override fun createPresenter(): PresenterSelector {
        val presenterSelector = ClassPresenterSelector()
        // Items are matched to presenters by their class: ProfileAvatarUiModel entries get the
        // avatar presenter and NoAvatarItem entries get the no-avatar one.
        presenterSelector.addClassPresenter(
            ProfileAvatarUiModel::class.java,
            AvatarProfileAdapter(object : AvatarProfileAdapter.Listener {
                override fun onItemSelected(profile: ProfileAvatarUiModel) {
                    val resultIntent = Intent().apply {
                        // EditProfileActivity reads this extra back with getSerializableExtra and
                        // casts it to ProfileAvatar.
                        putExtra(EditProfileActivity.avatarResultKey, profile.model)
                    }
                    requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                    requireActivity().finish()
                }
            })
        )
        presenterSelector.addClassPresenter(
            NoAvatarItem::class.java,
            NoAvatarProfileAdapter(object : NoAvatarProfileAdapter.Listener {
                override fun onAddNoAvatarClicked() {
                    // No extra is set, so the caller's cast yields null and the profile's avatar
                    // is cleared.
                    val resultIntent = Intent()
                    requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                    requireActivity().finish()
                }
            })
        )
        return presenterSelector
    }

    // the "no avatar" entry is always shown first
    private fun buildItems(items: List<ProfileAvatarUiModel>): List<Any> {
        // For example, four avatars become a five-item list, with NoAvatarItem at index 0 and the
        // avatars at 1 through 4. An empty list yields just the no-avatar entry.
        return items.toMutableList<Any>().apply {
            add(0, NoAvatarItem())
        }
    }

    private fun initViewModel() {
        viewModel = getViewModel { ArgsFactory.ofParameters(0, 0) }
    }

    private fun observeProfiles() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, and each new
        // list replaces the grid's items.
        viewModel.avatars.observe(viewLifecycleOwner) {
            setItems(buildItems(it))
        }
    }

    private fun setupCancelButton() {
        view?.findViewById<View>(ResourceIds.cancel_button)?.setOnClickListener { onCancelClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        // Finishing without setResult leaves the result as RESULT_CANCELED, which
        // EditProfileActivity ignores, so its current avatar choice stays.
        requireActivity().finish()
    }

    companion object
}

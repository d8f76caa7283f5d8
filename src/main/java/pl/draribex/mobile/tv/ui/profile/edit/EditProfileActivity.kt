/*
 * Screen for editing a profile passed in the launching intent, or for adding a new one when none
 * is passed. The avatar card opens ProfileAvatarListActivity for a result, and the chosen avatar
 * is held in selectedAvatar until Save sends either an updated copy or a new Profile to the view
 * model. Save and Delete do not close the screen themselves. The activity observes the view
 * model's result LiveData and finishes on success, returning RESULT_OK only when the current
 * profile was updated.
 */
package pl.draribex.mobile.tv.ui.profile.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.analytics2.AppScreen
import com.google.android.material.button.MaterialButton
import logging.Logger
import app.model.Profile
import app.model.ProfileAvatar
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.profile.ProfileViewModel
import pl.draribex.mobile.tv.ui.profile.avatar.CircleAvatarView
import pl.draribex.mobile.tv.ui.profile.avatarlist.ProfileAvatarListActivity
import pl.draribex.mobile.tv.utils.binding.loadBadgeImage
import pl.draribex.mobile.tv.utils.setTextRes
import app.tv.profiles.ProfileUiModel
import res.DrawableIds
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.StringIds

class EditProfileActivity : FragmentActivity() {

    private val viewModel: ProfileViewModel by viewModel()
    /**
     * Null when the intent carries no profile, which switches the screen to add mode: delete is
     * hidden, Save builds a new Profile and AddProfile is tracked.
     */
    private val profile: ProfileUiModel? by viewByName(PROFILE_KEY)

    private val circleAvatarView: CircleAvatarView by viewById(ResourceIds.avatarImageViewContainer)
    private val saveButton: MaterialButton by viewById(ResourceIds.save_button)
    private val deleteButton: MaterialButton by viewById(ResourceIds.delete_button)
    private val cancelButton: MaterialButton by viewById(ResourceIds.cancel_button)
    private val headerProfile: TextView by viewById(ResourceIds.header_profile)

    /**
     * Starts from the edited profile's avatar, is replaced by each OK picker result and is what
     * Save stores; null means no avatar.
     */
    private var selectedAvatar: ProfileAvatar? = null

    /**
     * Registered as a field initializer so that it exists before the activity is started, as the
     * Activity Result API requires.
     */
    private val avatarPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onAvatarResult(result)
    }

    private fun onAvatarResult(result: ActivityResult) {
        // A cancelled picker leaves selectedAvatar and the image unchanged. An OK result without
        // the extra, as the no-avatar entry sends, makes the as? cast yield null, which clears the
        // avatar and loads the image with a null url.
        if (result.resultCode == Activity.RESULT_OK) {
            val obj = result.data?.getSerializableExtra(
                AVATAR_RESULT_KEY
            )
            val profileAvatar = obj as? ProfileAvatar
            selectedAvatar = profileAvatar
            // Name and color come from the original profile, not from the text typed so far; in
            // add mode both are null.
            loadAvatarImage(
                name = profile?.model?.name,
                url = profileAvatar?.url,
                color = profile?.model?.color
            )
        }
    }

    /**
     * The focused avatar grows to 1.2 times its size over 100 ms and shrinks back to 1 when focus
     * leaves.
     */
    private fun onAvatarFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus)
            animateScale(view, FOCUSED_SCALE, FOCUSED_SCALE, ANIMATION_DURATION)
        else
            animateScale(view, UNFOCUSED_SCALE, UNFOCUSED_SCALE, ANIMATION_DURATION)
    }

    private fun onSaveClicked(view: View) {
        val name = findViewById<EditText>(ResourceIds.name)!!.text.toString()
        // Editing keeps every other field of the model through copy and replaces only name and
        // avatar. The outcome arrives later through updateProfileResult.
        profile?.let {
            viewModel.updateProfile(
                it.model.copy(
                    name = name,
                    avatar = selectedAvatar
                )
            )
        } ?: run {
            // Adding builds a fresh Profile from the typed name and the selected avatar, and its
            // outcome arrives through addProfileResult.
            viewModel.addProfile(
                Profile(
                    0,
                    "",
                    "",
                    "",
                    selectedAvatar,
                    name,
                    Int.MAX_VALUE
                )
            )
        }
    }

    private fun onDeleteClicked(view: View) {
        // Does nothing in add mode. The screen closes only once profileDeleted emits true.
        profile?.let {
            viewModel.deleteProfile(it.model)
        }
    }

    private fun onCancelClicked(view: View) {
        finish()
    }

    private fun onAvatarClicked(view: View) {
        val intent = Intent(this, ProfileAvatarListActivity::class.java)
        avatarPickerLauncher.launch(intent)
    }

    private fun observeViewModel() {
        viewModel.profileDeleted.observe(this) {
            if (it) finish()
        }
        viewModel.updateProfileResult.observe(this) {
            // After a successful update, editing the current profile returns RESULT_OK to the
            // caller, and any other case just finishes.
            if (it == ProfileViewModel.ProfileUpdateResult.SUCCESS) {
                profile?.let { p ->
                    if (p.isCurrent) finishWithResult()
                    else finish()
                } ?: finish()
            }
        }
        viewModel.addProfileResult.observe(this) {
            if (it == ProfileViewModel.ProfileAddResult.SUCCESS) {
                finish()
            }
        }
        circleAvatarView.setOnFocusChangeListener { view, hasFocus ->
            onAvatarFocusChanged(view, hasFocus)
        }
    }

    private fun bindClickListeners() {
        saveButton.setOnClickListener { onSaveClicked(it) }
        deleteButton.setOnClickListener { onDeleteClicked(it) }
        cancelButton.setOnClickListener { onCancelClicked(it) }
        circleAvatarView.setOnClickListener { onAvatarClicked(it) }
    }

    private fun bindProfile(profile: ProfileUiModel) {
        // Seeding from the profile means saving without picking keeps its current avatar.
        selectedAvatar = profile.model.avatar
        loadAvatarImage(
            name = profile.model.name,
            url = selectedAvatar?.url,
            color = profile.model.color
        )
        findViewById<EditText>(ResourceIds.name)!!.setText(profile.model.name)
        // The current profile cannot be deleted here, because its delete button is GONE.
        deleteButton.setVisibility(profile.getDeleteVisibility())
        headerProfile.setTextRes(StringIds.i18n_subscriber_edit_profile)
    }

    private fun ProfileUiModel.getDeleteVisibility(): Int {
        return if (isCurrent) View.GONE else View.VISIBLE
    }

    private fun loadAvatarImage(name: String?, url: String?, color: String?) {
        loadBadgeImage(
            circleAvatarView.imageView, name, url, color
        )
    }

    private fun showProfile(profile: ProfileUiModel?) {
        profile?.let {
            bindProfile(it)
        } ?: showAddProfile()
        val nameText = findViewById<EditText>(ResourceIds.name)!!
        // Puts the cursor after the last character once either branch has run; for example, a
        // 5-character name gives the selection 5 to 5.
        nameText.setSelection(nameText.text.length, nameText.text.length)
    }

    private fun showAddProfile() {
        deleteButton.setVisibility(View.GONE)
        circleAvatarView.imageView.setImageResource(DrawableIds.avatar_shape)
        headerProfile.setTextRes(StringIds.i18n_subscriber_add_profile)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set first, because showProfile and the listener setup look up views
        // in it.
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            LayoutIds.activity_edit_profile
        )

        Logger.d(profile.toString())
        showProfile(profile)
        observeViewModel()
        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()

        // Tracked on every start, so coming back from the avatar picker tracks the screen again.
        viewModel.trackAppScreen(
            profile?.let {
                AppScreen.EditProfile
            } ?: AppScreen.AddProfile
        )
    }

    private fun animateScale(view: View, toScaleX: Float, toScaleY: Float, duration: Long) {
        view.animate()
            .scaleX(toScaleX)
            .scaleY(toScaleY)
            .setInterpolator(LinearInterpolator())
            .setDuration(duration)
            .start()
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * PROFILE_KEY pairs with createIntent, and AVATAR_RESULT_KEY is shared with the avatar
         * picker through avatarResultKey.
         */
        private val PROFILE_KEY = "profile"
        private val AVATAR_RESULT_KEY = "AVATAR_RESULT"
        val avatarResultKey: String
            get() = AVATAR_RESULT_KEY
        /**
         * Omitting the profile stores a null extra, which opens the screen in add mode.
         */
        fun createIntent(context: Context, profile: ProfileUiModel? = null) =
            Intent(context, EditProfileActivity::class.java)
                .apply { putExtra(PROFILE_KEY, profile) }

        private val ANIMATION_DURATION = 100L
        private val FOCUSED_SCALE = 1.2f
        private val UNFOCUSED_SCALE = 1f
    }
}

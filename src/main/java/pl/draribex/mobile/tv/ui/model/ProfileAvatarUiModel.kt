/*
 * Wraps a profile avatar for display, deriving its id, image Uri and placeholder flag once at
 * construction, while list diffs match avatars by id.
 */
package pl.draribex.mobile.tv.ui.model

import android.net.Uri
import androidx.leanback.widget.DiffCallback
import app.model.ProfileAvatar

data class ProfileAvatarUiModel(
    val model: ProfileAvatar,
    val profileName: String,
    val isCurrentAvatar: Boolean
) {

    val id: Int = model.id
    val imageUri: Uri = Uri.parse(model.url)
    /**
     * True for a non-empty profile name unless this is the current avatar, so an empty name always
     * gives false.
     */
    val isPlaceholder: Boolean = (profileName.isNotEmpty() && !isCurrentAvatar)

    companion object {
        private val DIFF_CALLBACK: DiffCallback<ProfileAvatarUiModel> = object : DiffCallback<ProfileAvatarUiModel>() {
            override fun areItemsTheSame(
                oldItem: ProfileAvatarUiModel,
                newItem: ProfileAvatarUiModel,
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ProfileAvatarUiModel, newItem: ProfileAvatarUiModel): Boolean {
                // Data class equality checks only model, profileName and isCurrentAvatar, and the
                // derived fields follow from those.
                return oldItem == newItem
            }
        }
    }
}

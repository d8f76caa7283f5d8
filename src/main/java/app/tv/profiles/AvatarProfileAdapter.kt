/*
 * A presenter for rows of profile avatars. It inflates item_profile_avatar and, on binding, loads
 * the item's image into the avatar view using the profile name. Clicks on the row are forwarded to
 * the Listener with the bound item.
 */
package app.tv.profiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BaseAvatarBinding
import app.res.LayoutIds
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder
import pl.draribex.mobile.tv.ui.model.ProfileAvatarUiModel
import pl.draribex.mobile.tv.utils.binding.loadBadgeImage

class AvatarProfileAdapter(private val listener: Listener) : BasePresenter<ProfileAvatarUiModel, BaseAvatarBinding>() {

    private fun onItemClick(item: ProfileAvatarUiModel, view: View) {
        listener.onItemSelected(item)
    }

    override fun createBinding(group: ViewGroup?): BaseAvatarBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(group?.context),
            LayoutIds.item_profile_avatar,
            group,
            false
        )
    }

    override fun bindItem(viewHolder: BindingViewHolder<BaseAvatarBinding>, item: ProfileAvatarUiModel?) {
        // A null item leaves the view without an image or click handler.
        item ?: return
        val imageView = viewHolder.binding.avatarView.imageView
        // The URI may be null, giving a null URL. The colour argument is null here.
        loadBadgeImage(imageView, item.profileName, item.imageUri?.toString(), null)
        // The handler is replaced on every bind, so a recycled view reports the item it currently
        // shows.
        viewHolder.binding.root.setOnClickListener { view -> onItemClick(item, view) }
    }

    interface Listener {
        fun onItemSelected(item: ProfileAvatarUiModel)
    }
}

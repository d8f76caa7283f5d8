/*
 * A presenter for profile tiles. It inflates item_profile and fills it from a ProfileUiModel: an
 * avatar image or badge, and the name. In edit mode it shows an edit icon and swaps in a different
 * foreground selector. Clicks pass the bound item to Listener.onProfileSelected.
 */
package app.tv.profiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileAvatarBinding
import app.res.DrawableRes
import app.res.LayoutIds
import androidx.appcompat.content.res.AppCompatResources
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder
import pl.draribex.mobile.tv.utils.binding.loadBadgeImage

class ProfileAdapter(private val listener: Listener) : BasePresenter<ProfileUiModel, ProfileAvatarBinding>() {

    private fun onProfileClick(item: ProfileUiModel, view: View) {
        listener.onProfileSelected(item)
    }

    override fun createBinding(group: ViewGroup?): ProfileAvatarBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(group?.context),
            LayoutIds.item_profile,
            group,
            false
        )
    }

    override fun bindItem(viewHolder: BindingViewHolder<ProfileAvatarBinding>, item: ProfileUiModel?) {
        item ?: return
        val imageView = viewHolder.binding.avatar.imageView
        val avatar = item.model.avatar
        // Uses the UI model's name, which is copied from model.name. A profile without an avatar
        // passes a null URL, alongside the model's colour.
        loadBadgeImage(imageView, item.name, avatar?.url, item.model.color)
        viewHolder.binding.name.text = item.model.name
        // Edit mode both reveals the icon here and picks the edit foreground below, so the two
        // must stay in step.
        viewHolder.binding.editIcon.visibility = if (item.isInEditMode) View.VISIBLE else View.GONE
        val context = viewHolder.binding.root.context
        val drawableRes = if (item.isInEditMode) DrawableRes.edit_profile_foreground_selector else DrawableRes.profile_foreground_selector
        viewHolder.binding.avatar.foreground = AppCompatResources.getDrawable(context, drawableRes)
        // Replaced on each bind so recycled views report their current item.
        viewHolder.binding.root.setOnClickListener { view -> onProfileClick(item, view) }
    }

    interface Listener {
        fun onProfileSelected(item: ProfileUiModel)
    }
}

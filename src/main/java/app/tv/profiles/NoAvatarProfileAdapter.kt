/*
 * A presenter for the "no avatar" choice. It inflates item_profile_no_avatar and forwards any
 * click to Listener.onAddNoAvatarClicked.
 */
package app.tv.profiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AvatarItemBaseBinding
import app.res.LayoutIds
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder
import profiles.NoAvatarItem

class NoAvatarProfileAdapter(private val listener: Listener) : BasePresenter<NoAvatarItem, AvatarItemBaseBinding>() {

    private fun onNoAvatarClick(view: View) {
        listener.onAddNoAvatarClicked()
    }

    override fun createBinding(group: ViewGroup?): AvatarItemBaseBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(group?.context),
            LayoutIds.item_profile_no_avatar,
            group,
            false
        )
    }

    override fun bindItem(viewHolder: BindingViewHolder<AvatarItemBaseBinding>, item: NoAvatarItem?) {
        item ?: return
        // Item fields are not read; the item only has to be non-null for the click handler to be
        // set.
        viewHolder.binding.root.setOnClickListener { view -> onNoAvatarClick(view) }
    }

    interface Listener {
        fun onAddNoAvatarClicked()
    }
}

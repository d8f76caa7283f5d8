/*
 * A presenter for the "create profile" tile. It inflates item_create_profile and dims the tile
 * when creation is unavailable. It sets the add icon and the selection foreground in code. Any
 * click calls Listener.onAddClicked, with no item passed.
 */
package app.tv.profiles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CircleAvatarBinding
import app.res.DrawableRes
import app.res.LayoutIds
import androidx.appcompat.content.res.AppCompatResources
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder

class CreateProfileAdapter(private val listener: Listener) : BasePresenter<ProfileAvailability, CircleAvatarBinding>() {

    private fun onCreateClick(view: View) {
        listener.onAddClicked()
    }

    override fun createBinding(group: ViewGroup?): CircleAvatarBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(group?.context),
            LayoutIds.item_create_profile,
            group,
            false
        )
    }

    override fun bindItem(viewHolder: BindingViewHolder<CircleAvatarBinding>, item: ProfileAvailability?) {
        item ?: return
        val root = viewHolder.binding.root
        // Full opacity when available and 30% otherwise. The click handler below is attached in
        // both cases.
        root.alpha = if (item.isAvailable) 1f else .3f
        root.setOnClickListener { view -> onCreateClick(view) }
        val context = root.context
        // Drawables are fetched with AppCompatResources on each bind, using the root view's
        // context.
        viewHolder.binding.avatar.imageView.setImageDrawable(AppCompatResources.getDrawable(context, DrawableRes.ic_add))
        viewHolder.binding.avatar.foreground = AppCompatResources.getDrawable(context, DrawableRes.profile_foreground_selector)
    }

    interface Listener {
        fun onAddClicked()
    }
}

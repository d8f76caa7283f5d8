/*
 * Renders a SettingItem into a DiagnosticItemBinding row: createBinding inflates the layout
 * without attaching it to the parent, and bindItem fills the key and value text views.
 */
package pl.draribex.mobile.tv.ui.gui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.DiagnosticItemBinding
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder

internal class SettingItemPresenter : BasePresenter<SettingItem, DiagnosticItemBinding>() {

    override fun createBinding(parent: ViewGroup?): DiagnosticItemBinding {
        return DiagnosticItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
    }

    override fun bindItem(viewHolder: BindingViewHolder<DiagnosticItemBinding>, item: SettingItem?) {
        viewHolder.binding.valueText.text = item?.value.orEmpty()
        // A key of "Version" shows as "Version:", and a null item gives just ":" with empty value
        // text.
        viewHolder.binding.keyText.text = ("${item?.key.orEmpty()}:")
    }
}

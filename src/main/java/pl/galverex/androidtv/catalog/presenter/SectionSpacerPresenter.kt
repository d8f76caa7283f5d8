/*
 * Inflates an empty view with the section's height and full width, so it takes up the same space
 * as the section without showing any content. The height is fixed when the view is created, and
 * binding and unbinding change nothing.
 */
package pl.galverex.androidtv.catalog.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.catalog.binding.EmptySectionBinding
import app.catalog.SectionHeaderUiModel
import section.CatalogSection

/**
 * Adds a 'spacer' view with the same height as a catalog section.
 */
class SectionSpacerPresenter(private val catalogSectionConst: CatalogSection) :
    BasePresenter<SectionHeaderUiModel?, EmptySectionBinding>() {
    override fun createBinding(parent: ViewGroup?): EmptySectionBinding =
        EmptySectionBinding.inflate(LayoutInflater.from(parent?.context), parent, false).apply {
            // -1 is MATCH_PARENT, so the width fills the parent.
            emptySectionRoot.layoutParams = ConstraintLayout.LayoutParams(-1, catalogSectionConst.height)
        }

    override fun bindItem(viewHolder: DataBindingViewHolder<EmptySectionBinding>, item: SectionHeaderUiModel?) {
    }

    override fun unbindViewHolder(viewHolder: DataBindingViewHolder<EmptySectionBinding>) {
        super.unbindViewHolder(viewHolder)
    }

}

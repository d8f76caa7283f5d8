/*
 * Binds a section overview model to an inflated layout. The title is set as plain text and the
 * description goes through setHtmlText. Each bind also moves focus to the root layout.
 */
package section.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SectionDetailOverviewBinding
import pl.draribex.mobile.tv.ui.BasePresenter
import pl.draribex.mobile.tv.ui.BindingViewHolder
import pl.draribex.mobile.tv.utils.binding.setHtmlText
import app.sections.SectionDetailOverviewUiModel

class SectionDetailAdapter : BasePresenter<SectionDetailOverviewUiModel, SectionDetailOverviewBinding>() {
    /**
     * parent is asserted non-null, so a null parent throws. The view is inflated without being
     * attached to parent.
     */
    override fun createBinding(parent: ViewGroup?): SectionDetailOverviewBinding =
        SectionDetailOverviewBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)

    override fun bindItem(
        viewHolder: BindingViewHolder<SectionDetailOverviewBinding>,
        item: SectionDetailOverviewUiModel?
    ) {
        // A null item leaves the views unchanged and requests no focus.
        item ?: return
        with(viewHolder.binding) {
            rootLayout.requestFocus()
            sectionDetailTitle.text = item.title
            sectionDetailDescription.setHtmlText(item.description)
        }
    }
}

/*
 * Presents one EPG page as a catalog row. createBinding inflates the section layout and fixes its
 * height from the catalog section. bindItem pushes the page's tabs, date and channels, plus this
 * presenter's listeners, into the scheduling view. unbindViewHolder breaks the link between page
 * and view. While a page is bound the two point at each other, because the page's listener is the
 * scheduling view itself.
 */
package pl.galverex.androidtv.catalog.presenter.epg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.catalog.binding.TvSchedulingSectionBinding
import app.epg3.EpgPage
import pl.galverex.androidtv.catalog.ItemStateListener
import pl.galverex.androidtv.catalog.R
import pl.galverex.androidtv.catalog.SelectionListener
import pl.galverex.androidtv.catalog.presenter.BasePresenter
import pl.galverex.androidtv.catalog.presenter.DataBindingViewHolder
import section.CatalogSection

class EpgSectionPresenter<DEEPLINK>(
    private val catalogSectionConst: CatalogSection,
    private var clickItemListener: SelectionListener<DEEPLINK>? = null,
    private var itemListener: EpgItemListener? = null,
    private val focusedItemListener: ItemStateListener? = null
) :
    BasePresenter<EpgPage<DEEPLINK>?, TvSchedulingSectionBinding>() {

    override fun createBinding(parent: ViewGroup?): TvSchedulingSectionBinding {
        val binding = DataBindingUtil.inflate<TvSchedulingSectionBinding>(
            LayoutInflater.from(parent?.context),
            R.layout.item_epg_section,
            parent,
            false
        )
        // Replaces the inflated layout params so the container spans the parent's width and takes
        // the height the catalog section gives.
        binding.container.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            catalogSectionConst.getCatalogHeight()
        )
        return binding
    }

    override fun bindItem(viewHolder: DataBindingViewHolder<TvSchedulingSectionBinding>, item: EpgPage<DEEPLINK>?) {
        // A null page leaves the holder as it is, still showing whatever it showed before.
        item?.let {
            viewHolder.binding.scheduleItem = it
            it.listener = viewHolder.binding.schedulingView
            viewHolder.binding.schedulingView.setFocusedCatalogItemListener(focusedItemListener)
            // Generic types are erased, so this cast only checks the listener's class; a null
            // listener is passed on as null.
            viewHolder.binding.schedulingView.setClickItemListener(clickItemListener as? SelectionListener<Any>)
            viewHolder.binding.schedulingView.setTabsAndDate(it.tabsAdapter , it.selectedDate)
            viewHolder.binding.schedulingView.showChannels(it.channelList)
            viewHolder.binding.schedulingView.setDateClickListener(itemListener, it.count)
        }
    }

    override fun unbindViewHolder(
        viewHolder: DataBindingViewHolder<TvSchedulingSectionBinding>
    ) {
        // The page's listener is cleared before the binding drops the page, because afterwards the
        // page could no longer be reached and would keep pointing at the recycled view.
        viewHolder.binding.scheduleItem?.listener = null
        viewHolder.binding.scheduleItem = null
        super.unbindViewHolder(viewHolder)
    }
}

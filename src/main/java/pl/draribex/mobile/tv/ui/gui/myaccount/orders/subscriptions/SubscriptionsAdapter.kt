/*
 * Shows subscriptions in a list with a header row and builds the header and item holders. Each
 * SubscriptionItem is wrapped as an Item entry. On bind, an item row's click sends an analytics
 * event and passes a content id to clickAction. Focus reaching the last row calls fetchMoreItems,
 * so moving down the list with a remote loads further pages.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.orders.subscriptions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsController
import app.analytics2.ClickSource
import app.payment.SubscriptionItem
import app.ui.events.PlacementClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import playback.Content2.ContentType
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.gui.myaccount.ListWithHeaderAdapter

class SubscriptionsAdapter(
    private val clickAction: (contentId: Int) -> Unit,
    private val fetchMoreItems: () -> Unit
) : ListWithHeaderAdapter<SubscriptionItem>(), KoinComponent, PlacementClickListener {

    /**
     * Resolved lazily by Koin, but the host initializer below reads it, so the lookup happens when
     * the adapter is constructed.
     */
    val analyticsController: AnalyticsController by inject()

    override val host: AnalyticsWrapper = AnalyticsWrapper(analyticsController)

    override fun createHeaderViewHolder(parent: ViewGroup): SubscriptionHeaderViewHolder {
        return SubscriptionHeaderViewHolder.create(parent)
    }

    override fun createItemViewHolder(parent: ViewGroup): SubscriptionItemViewHolder {
        return SubscriptionItemViewHolder.create(parent)
    }

    override fun List<SubscriptionItem>.buildItems(): List<ListItem> {
        return map { Item(it) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only item holders get bound; header holders need no data.
        when (holder) {
            is SubscriptionItemViewHolder -> {
                // Item positions always hold Item entries built by buildItems, which makes the
                // cast hold.
                val item = (getItem(position) as Item).item
                holder.bind(
                    item = item,
                    onClickListener = View.OnClickListener {
                        onClickEvent(ClickSource.Item, item.product.title)
                        clickAction(item.product.run {
                            // For a season the series id is sent instead of the season's own id,
                            // which requires serial to be set on season products.
                            if (type == ContentType.SEASON) {
                                serial!!.id
                            } else {
                                id
                            }
                        })
                    },
                    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                        if (hasFocus) {
                            // position is captured when the row is bound and compared with the
                            // last index of the current list when focus arrives.
                            if (position == currentList.lastIndex) {
                                fetchMoreItems()
                            }
                        }
                    }
                )
            }
        }
    }

    data class Item(val item: SubscriptionItem) : ListItem.ContentItem<SubscriptionItem>(item.id)
}

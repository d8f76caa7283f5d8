/*
 * Payments list adapter on top of ListWithHeaderAdapter: it supplies header and row holders, wraps
 * each PaymentItem as an Item, and binds rows with click and focus handlers. A click logs an
 * analytics event via onClickEvent, then passes a content id to clickAction. Focus on the final
 * entry of currentList calls fetchMoreItems for paging. AnalyticsController comes from Koin
 * injection.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.orders.payments

import app.analytics.AnalyticsController
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ClickSource
import app.ui.events.PlacementClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.payment.PaymentItem
import pl.draribex.mobile.tv.ui.AnalyticsWrapper
import pl.draribex.mobile.tv.ui.gui.myaccount.ListWithHeaderAdapter
import playback.Content2.ContentType

class PaymentsAdapter(
    private val clickAction: (Int) -> Unit,
    private val fetchMoreItems: () -> Unit
) : KoinComponent,
    ListWithHeaderAdapter<PaymentItem>(),
    PlacementClickListener {

    private val analytics: AnalyticsController by inject()

    override val host = AnalyticsWrapper(analytics)

    override fun createHeaderViewHolder(parent: ViewGroup): PaymentSummaryViewHolder =
        PaymentSummaryViewHolder.create(parent)

    override fun createItemViewHolder(parent: ViewGroup): PaymentItemViewHolder =
        PaymentItemViewHolder.create(parent)

    override fun List<PaymentItem>.buildItems(): List<ListItem> =
        map(::Item)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holders, such as the header, get nothing bound here.
        if (holder is PaymentItemViewHolder) {
            val item = (getItem(position) as Item).item
            holder.bind(
                item,
                { onItemClicked(item) },
                // Request the next page once the last row gains focus
                { _, hasFocus -> if (hasFocus && position == currentList.lastIndex) fetchMoreItems() }
            )
        }
    }

    private fun onItemClicked(item: PaymentItem) {
        onClickEvent(ClickSource.Item, item.product.title)
        clickAction(
            if (item.product.type == ContentType.SEASON) {
                // Seasons open their serial's details. A SEASON product without a serial throws
                // here.
                item.product.serial!!.id
            } else {
                // Non-season products open their own details.
                item.product.id
            }
        )
    }

    /**
     * Each payment is wrapped as a content item keyed by its id.
     */
    data class Item(val item: PaymentItem) : ListItem.ContentItem<PaymentItem>(item.id)
}

/*
 * Subscriptions tab of the orders screen, linking SubscriptionsViewModel and SubscriptionsAdapter.
 * Clicking an item opens DetailsFragment for the chosen id, and focusing the last row asks the
 * view model for more.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.orders.subscriptions

import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.SubscriptionItem
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.myaccount.orders.BaseOrdersFragment

class SubscriptionsFragment : BaseOrdersFragment<SubscriptionItem>() {
    override val viewModel: SubscriptionsViewModel by viewModel()

    /**
     * Built once per fragment; the lambdas read viewModel and mainViewModel only when they run.
     */
    private val adapter = SubscriptionsAdapter(
            clickAction = { mainViewModel.openFragment(DetailsFragment.newInstance(it)) },
            fetchMoreItems = { viewModel.loadMoreIfNeeded() }
    )

    override fun createAdapter(): SubscriptionsAdapter {
        // Returns the same instance each time, so submitItems always updates this one adapter.
        return adapter
    }

    override fun submitItems(list: List<SubscriptionItem>) {
        createAdapter().addHeaderAndSubmitList(list)
    }
}

/*
 * Payments version of the orders screen: clicks open DetailsFragment through the shared view
 * model, and focus on the last row asks the payment list view model to load more.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.orders.payments

import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.PaymentItem
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.draribex.mobile.tv.ui.gui.myaccount.orders.BaseOrdersFragment

class OrdersPaymentsFragment : BaseOrdersFragment<PaymentItem>() {

    override val viewModel: PaymentListViewModel by viewModel()

    /**
     * Built once per fragment instance, so every view it creates reuses this adapter.
     */
    private val adapter = PaymentsAdapter(
        clickAction = {
            mainViewModel.openFragment(
                DetailsFragment.newInstance(it)
            )
        },
        fetchMoreItems = {
            viewModel.loadMoreIfNeeded()
        }
    )

    override fun createAdapter(): PaymentsAdapter {
        return adapter
    }

    override fun submitItems(list: List<PaymentItem>) {
        // createAdapter returns the same instance, so the list goes to the adapter already
        // attached.
        createAdapter().addHeaderAndSubmitList(list)
    }
}

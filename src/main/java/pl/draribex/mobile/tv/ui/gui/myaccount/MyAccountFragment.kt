/*
 * Shows the My Account screen as a pager of sub-pages. Once the view is created, it sets the
 * title, observes the view model's sub-menu list and then requests that list. Each delivered list
 * replaces the pager items and selects the first one. createFragment maps MyData, Purchased and
 * Subscriptions to their fragments and returns null for any other destination.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.model.Destination
import app.res.StringIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.myaccount.details.AccountDetailsFragment
import pl.draribex.mobile.tv.ui.gui.myaccount.orders.payments.OrdersPaymentsFragment
import pl.draribex.mobile.tv.ui.gui.myaccount.orders.subscriptions.SubscriptionsFragment
import pl.draribex.mobile.tv.utils.getStringResource
import pl.galverex.androidtv.catalog.ViewPagerFragment

class MyAccountFragment : ViewPagerFragment<Destination>() {

    private val viewModel: MyAccountViewModel by viewModel()

    override fun createFragment(item: Destination): Fragment? {
        return when (item) {
            is Destination.MyData -> AccountDetailsFragment()
            is Destination.Purchased -> OrdersPaymentsFragment()
            is Destination.Subscriptions -> SubscriptionsFragment()
            else -> null
        }
    }

    private fun observeItems() {
        // The observer is bound to viewLifecycleOwner, so it is tied to this view rather than to
        // the fragment instance.
        viewModel.subMenuItems.observe(
            this.viewLifecycleOwner,
            Observer {
                setItems(it)
                selectItemAt(0)
            }
        )
    }

    override fun onDestroyView() {
        // Removes the observers before the view is torn down.
        viewModel.subMenuItems.removeObservers(this.viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getStringResource(StringIds.i18n_common_my_account))
        // The observer is attached before the request starts, so the result has a receiver when it
        // arrives.
        observeItems()
        viewModel.fetchSubMenuItems()
    }
}

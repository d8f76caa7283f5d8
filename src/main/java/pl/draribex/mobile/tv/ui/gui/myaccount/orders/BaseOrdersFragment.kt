/*
 * Shows a paged list of orders driven by an OrdersViewModel: onCreateView inflates the layout,
 * attaches the subclass's adapter, then observes the view model's state and error LiveData with
 * the view lifecycle. Each state toggles the progress indicator and the empty text, and Loaded
 * hands its list to submitItems. Errors go to the ErrorView in the layout. When the view is
 * destroyed, the adapter is detached and both observers are removed before super.onDestroyView
 * runs.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.PaymentsBaseBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.draribex.mobile.tv.ui.gui.error.ErrorView
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel

abstract class BaseOrdersFragment<T> : Fragment() {

    /**
     * Scoped to the host activity through Koin's sharedViewModel, so subclasses can ask it to open
     * other screens.
     */
    protected val mainViewModel by sharedViewModel<DeeplinkViewModel>()

    protected abstract val viewModel: OrdersViewModel

    protected abstract fun createAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>

    protected abstract fun submitItems(list: List<T>)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PaymentsBaseBinding.inflate(inflater, container, false)
        // The adapter is attached before observing, so that a Loaded state delivered after
        // observation always reaches an adapter already on the RecyclerView.
        binding.recyclerView.adapter = createAdapter()
        setupObservers(binding)
        return binding.root
    }

    private fun setupObservers(binding: PaymentsBaseBinding) {
        viewModel.state.observe(viewLifecycleOwner) { renderState(binding, it) }
        viewModel.errorSubject.observe(viewLifecycleOwner, ::showErrorMessage)
    }

    /**
     * Does nothing when the view is gone or the layout has no ordersErrorView.
     */
    private fun showErrorMessage(throwable: Throwable) {
        view?.findViewById<ErrorView>(R.id.ordersErrorView)?.showErrorFragment(
            requireActivity(),
            childFragmentManager,
            throwable,
            true
        )
    }

    fun removeObservers() {
        viewModel.state.removeObservers(viewLifecycleOwner)
        viewModel.errorSubject.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        // A subclass may keep one adapter across view recreations, so clearing it here stops the
        // adapter from holding the old RecyclerView.
        val listView: RecyclerView? = view?.findViewById(R.id.recyclerView)
        listView?.adapter = null
        // Runs before super.onDestroyView, while viewLifecycleOwner can still be read.
        removeObservers()
        super.onDestroyView()
    }

    private fun renderState(
        binding: PaymentsBaseBinding,
        state: OrdersViewModel.ViewState
    ) = with(binding) {
        when (state) {
            OrdersViewModel.ViewState.Loading -> {
                progressIndicator.visibility = View.VISIBLE
                noPaymentsText.visibility = View.GONE
            }
            OrdersViewModel.ViewState.Empty -> {
                noPaymentsText.visibility = View.VISIBLE
                progressIndicator.visibility = View.GONE
            }
            is OrdersViewModel.ViewState.Loaded<*> -> {
                noPaymentsText.visibility = View.GONE
                progressIndicator.visibility = View.GONE
                // T is erased, so this cast is not checked, and the view model must emit Loaded
                // lists whose elements match the subclass's T.
                @Suppress("UNCHECKED_CAST")
                submitItems(state.list as List<T>)
            }
        }
    }
}

/*
 * Hosts the account details screen. onCreateView inflates the layout and wires a fresh
 * AccountDetailsAdapter with spacing into the RecyclerView, then onViewCreated observes three view
 * model LiveData streams against the view lifecycle. Profile details go to the binding and
 * agreements go to the adapter. An error hides the email views and the separator and shows an
 * ErrorView. onDestroyView removes those observers and drops the binding and adapter, and onResume
 * reports a screen view each time the screen returns.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.details

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.res.Dimens
import app.res.ResourceIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.error.ErrorView
import app.databinding.MyAccountDetailsBinding

class AccountDetailsFragment : Fragment() {
    private val viewModel by viewModel<AccountDetailsViewModel>()

    /**
     * Set only between onCreateView and onDestroyView. Every use goes through ?. so a late
     * callback does nothing instead of crashing.
     */
    private var binding: MyAccountDetailsBinding? = null
    private var adapter: AccountDetailsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyAccountDetailsBinding.inflate(inflater, container, false)
        adapter = AccountDetailsAdapter()

        binding?.recyclerView?.let {
            it.adapter = adapter
            it.addItemDecoration(SpacingItemDecoration())
        }

        return binding?.root
    }

    override fun onDestroyView() {
        // Observers are removed before binding and adapter are nulled, so no emission lands in
        // between.
        unobserveViewModel()

        binding = null
        adapter = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
    }

    private fun unobserveViewModel() {
        with(viewModel) {
            uiState.removeObservers(viewLifecycleOwner)
            errorSubject.removeObservers(viewLifecycleOwner)
            agreements.removeObservers(viewLifecycleOwner)
        }
    }

    private fun hideContentViews() {
        binding?.currentEmailText?.visibility = View.GONE
        binding?.emailText?.visibility = View.GONE
        binding?.accountSeparator?.visibility = View.GONE
    }

    private fun observeViewModel() {
        // The viewLifecycleOwner observers stop when the view is destroyed and replay the latest
        // value when a new view observes again.
        viewModel.uiState.observe(viewLifecycleOwner) { binding?.setAccountDetails(it) }
        viewModel.errorSubject.observe(viewLifecycleOwner) { showError(it) }

        viewModel.agreements.observe(viewLifecycleOwner) { adapter?.submitList(it) }
    }

    private fun showError(it: Throwable) {
        hideContentViews()

        // view is null once the view is gone, and the ErrorView lookup may also find nothing;
        // either way no error screen is shown.
        view?.let { view ->
            view.findViewById<ErrorView>(ResourceIds.myAccountErrorView)?.showErrorFragment(
                requireActivity(),
                childFragmentManager,
                it,
                true
            )
        }
    }

    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
            // Adds the same grid_0_50 pixel gap above and below every row. If that dimension is
            // 4px, two adjacent rows end up 8px apart.
            outRect.bottom = parent.context.resources.getDimensionPixelSize(Dimens.grid_0_50)
            outRect.top = parent.context.resources.getDimensionPixelSize(Dimens.grid_0_50)
        }
    }
}

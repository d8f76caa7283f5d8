/*
 * Inflates the top bar layout and, once the view exists, observes the main logo URL from the view
 * model shared with the activity, only logging each value.
 */
package pl.draribex.mobile.tv.ui.gui.topbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import logging.Logger
import app.res.LayoutIds
import app.databinding.TextClockBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.draribex.mobile.tv.ui.gui.main.MainViewModel2

class TopBarFragment : Fragment() {
    /**
     * sharedViewModel yields the activity-scoped MainViewModel2, the same instance other fragments
     * of that activity get.
     */
    private val viewModel by sharedViewModel<MainViewModel2>()
    lateinit var binding: TextClockBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewLifecycleOwner ties the observer to the fragment's view, so it stops when the view
        // is destroyed.
        viewModel.getMainLogo().observe(viewLifecycleOwner) { logoUrl ->
            logLogoUrl(logoUrl)
        }
    }

    private fun logLogoUrl(logoUrl: String?) {
        Logger.d("logoUrl: $logoUrl")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.top_bar_fragment, container, false)
        return binding.root
    }
}

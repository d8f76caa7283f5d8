/*
 * Hosts the search screen layout and clears the search-in-progress flag on key and back presses.
 * It uses the activity-scoped view model that it shares with the search input. The back handler
 * consumes the press only while a search is in progress.
 */
package pl.draribex.mobile.tv.ui.gui.search

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.input.KeyEventHandler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.res.LayoutIds

internal class SearchFragment : Fragment(), KeyEventHandler {
    private val viewModel: SearchSection by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.search_fragment, container, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
        // Any key code other than 4 ends the in-progress state.
        if (keyCode != 4) {
            viewModel.setSearchInProgress(false)
        }
    }

    override fun onBackPressed(): Boolean {
        if (viewModel.isSearchInProgress) {
            viewModel.setSearchInProgress(false)
            return true
        }
        return false
    }

    companion object {
        fun create(): SearchFragment {
            return SearchFragment()
        }
    }
}

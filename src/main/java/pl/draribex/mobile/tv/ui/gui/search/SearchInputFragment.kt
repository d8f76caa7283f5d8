/*
 * Wraps the leanback search fragment so that typed, submitted and spoken queries all go to the
 * shared view model rather than to a results adapter. Voice recognition does not start by itself,
 * and a custom search bar listener routes text events back into this fragment. Speech results come
 * back through onActivityResult. The view model's results flag decides whether a cancelled voice
 * search refocuses the speech orb and whether dismissing the keyboard marks a search in progress.
 */
package pl.draribex.mobile.tv.ui.gui.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.SearchBar
import androidx.leanback.widget.SearchEditText
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.res.ResourceIds

internal class SearchInputFragment : SearchSupportFragment(), SearchSupportFragment.SearchResultProvider {

    private val viewModel: SearchSection by sharedViewModel()

    private var searchBar: SearchBar? = null
    private var searchEditText: SearchEditText? = null
    private var focusState = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.debug("onActivityResult requestCode: $requestCode, resultCode: $resultCode")

        when (requestCode) {
            REQUEST_CODE_SPEECH -> {
                // Only request code 16 is handled; any result code other than -1 focuses the
                // speech orb, but only when the view model reports no results.
                when (resultCode) {
                    -1 -> {
                        // The !! throws if the result carries no intent; the second argument makes
                        // the base submit the recognized query at once.
                        setSearchQuery(data!!, true)
                    }
                    else -> if (!isVoiceSearchActive()) focusSpeechOrb()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before the base onCreate, so the flag is already off when the base lifecycle
        // starts; on failure the error is only logged and the base default stays.
        disableAutoStart()
        super.onCreate(savedInstanceState)
        // Registers this fragment as the result provider, so the query callbacks below receive
        // text changes and submits.
        setSearchResultProvider(this)
    }

    override fun onDestroyView() {
        viewModel.viewState.removeObservers(this)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first one.
        viewModel.loadOnStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchBar = view.findViewById(ResourceIds.lb_search_bar)
        searchEditText = view.findViewById(ResourceIds.lb_search_text_editor)
        // The cast throws if the layout has no search bar with that id.
        setupSearchBar(searchBar as SearchBar)
        searchEditText?.run {
            // Focusing the editor lets typing go straight into the query.
            requestFocus()
        }

        // The state itself is not used here
        viewModel.viewState.observe(viewLifecycleOwner) {
        }
    }

    override fun getResultsAdapter(): ObjectAdapter {
        // Returns a new empty adapter on each call, so results are never shown through the base
        // fragment's rows.
        return ArrayObjectAdapter()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        Logger.debug("onQueryTextSubmit=$query")
        updateQuery(query)
        return true
    }

    override fun onQueryTextChange(newQuery: String?): Boolean {
        Logger.debug("onQueryTextChange=$newQuery")
        updateQuery(newQuery)
        return true
    }

    companion object {
        private const val REQUEST_CODE_SPEECH = 16
    }

    private fun focusSpeechOrb() {
        Logger.debug("Voice search canceled")
        view?.findViewById<View>(ResourceIds.lb_search_bar_speech_orb)?.requestFocus()
    }

    private fun disableAutoStart() {
        try {
            // The base fragment keeps this flag private, so it is switched off through reflection
            val field = SearchSupportFragment::class.java.declaredFields.first { it.name == "mAutoStartRecognition" }
            field.isAccessible = true
            field.setBoolean(this, false)
        } catch (e: Throwable) {
            Logger.error(e)
        }
    }

    private fun isVoiceSearchActive(): Boolean {
        return viewModel.hasResults
    }

    private fun setupSearchBar(searchBar: SearchBar) {
        // This listener replaces the one already on the bar, so every query change and submit is
        // forwarded to this fragment's callbacks.
        searchBar.setSearchBarListener(object : SearchBar.SearchBarListener {
            override fun onSearchQueryChange(newQuery: String?) {
                this@SearchInputFragment.onQueryTextChange(newQuery)
            }

            override fun onKeyboardDismiss(query: String?) {
                // Dismissing the keyboard marks a search in progress and moves focus off the bar
                // in direction 130, but only when the view model reports results.
                if (this@SearchInputFragment.isVoiceSearchActive()) {
                    viewModel.setSearchInProgress(true)
                    searchBar.requestFocus(130)
                }
            }

            override fun onSearchQuerySubmit(query: String?) {
                this@SearchInputFragment.onQueryTextSubmit(query)
            }
        })
    }

    private fun updateQuery(query: String?) {
        viewModel.submitQuery(query)
    }
}

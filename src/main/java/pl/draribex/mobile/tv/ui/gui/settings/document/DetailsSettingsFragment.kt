/*
 * Loads a legal or help HTML document picked by a Destination and shows it in a WebView, or shows
 * an error in its place. newInstance turns the destination into a text alias kept in the fragment
 * arguments. onCreateView passes that alias to the view model, and onViewCreated then observes its
 * document and error LiveData. Both observers are bound to the view lifecycle and are removed
 * again in onDestroyView.
 */
package pl.draribex.mobile.tv.ui.gui.settings.document

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.google.android.material.color.MaterialColors
import app.model.Destination
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.error.ErrorView
import resources.R

class DetailsSettingsFragment : Fragment() {

    private val viewModel by viewModel<DetailsSettingsViewModel>()

    companion object {
        private const val ARG_DEEPLINK = "ARG_DEEPLINK"

        // Only Rules, Conditions, Help and Faq map to a known alias.
        fun newInstance(deeplink: Destination): DetailsSettingsFragment {
            return DetailsSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        ARG_DEEPLINK, when(deeplink) {
                            Destination.Rules -> "regulations"
                            Destination.Conditions -> "policy"
                            Destination.Help -> "contact"
                            Destination.Faq -> "faq"
                            else -> ""
                        }
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, so returning from the back stack fetches the document
        // again.
        arguments?.getString(ARG_DEEPLINK)?.let(viewModel::getSettings)
        return inflater.inflate(R.layout.document_fragment, container, false)
    }

    override fun onDestroyView() {
        removeObservers()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // LiveData resends its last value to a new observer, so a recreated view shows the last
        // loaded document at once.
        viewModel.settings.observe(viewLifecycleOwner, ::showDetails)
        viewModel.errorSubject.observe(viewLifecycleOwner, ::showError)
    }

    private fun showError(error: Throwable?) {
        // If the view is already gone or has no ErrorView, the error is dropped without being
        // shown.
        view?.findViewById<ErrorView>(R.id.documentErrorView)?.let { errorView ->
            errorView.showErrorFragment(
                requireActivity(),
                childFragmentManager,
                error,
                true
            )
        }
    }
    private fun showDetails(settingsUi: DetailsSettingsUi) {
        // The WebView is made transparent and visible only after content arrives.
        view?.findViewById<WebView>(R.id.settingsText)?.also {
            it.setBackgroundColor(Color.TRANSPARENT)
            it.visibility = View.VISIBLE

            // Drop the alpha channel so the colour fits an HTML "#RRGGBB" attribute
            val fontColor = MaterialColors.getColor(it, android.R.attr.textColorSecondary)
            // For example, a theme colour of 0xFF757575 is masked to 0x757575 and becomes
            // "#757575".
            val hexColor = "#${Integer.toHexString(fontColor.and(0xFFFFFF))}"
            // Wrapping the content in a font tag makes document text use the theme's secondary
            // text colour. The null base URL and history URL mean no base page is set.
            it.loadDataWithBaseURL(null, "<font color='$hexColor'>${settingsUi.content}</font>", "text/html", "UTF-8", null)
        }
    }

    private fun removeObservers() {
        viewModel.settings.removeObservers(viewLifecycleOwner)
        viewModel.errorSubject.removeObservers(viewLifecycleOwner)
    }
}

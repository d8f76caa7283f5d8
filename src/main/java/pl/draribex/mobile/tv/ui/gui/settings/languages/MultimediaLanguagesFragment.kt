/*
 * Shows two lists of selectable language codes, one in the subtitles container and one in the
 * soundtrack container, and saves the choice the user taps. The fragment binds its views and then
 * observes three streams from LanguagesViewModel. Each state emission rebuilds both lists as
 * focusable text rows and marks each list's default language. A tap sends that row's language back
 * to the view model. An error hides the content and shows an error view, and a true value on the
 * loading stream shows a success toast.
 */
package pl.draribex.mobile.tv.ui.gui.settings.languages

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.databinding.MultimediaLanguagesBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.res.ColorResources
import res.DimenIds
import app.res.LayoutIds
import app.res.StringIds
import res.StyleIds
import pl.galverex.android.i18n.TranslationManager

class MultimediaLanguagesFragment: Fragment(LayoutIds.fragment_multimedia_languages) {

    companion object {
        fun newInstance(): MultimediaLanguagesFragment {
            return MultimediaLanguagesFragment()
        }
    }

    private val viewModel by viewModel<LanguagesViewModel>()
    private lateinit var binding: MultimediaLanguagesBinding

    /**
     * Attached to rows in subtitlesLanguagesContainer (see renderSoundtracks), so tapping one of
     * those rows updates the subtitles language.
     */
    private val soundtrackClickListener: (String) -> Unit = { language: String ->
        viewModel.updateSubtitlesLanguage(language)
    }

    /**
     * Attached to rows in soundtrackLanguagesContainer (see renderSubtitles), so tapping one of
     * those rows updates the soundtrack language.
     */
    private val subtitleClickListener: (String) -> Unit = { language: String ->
        viewModel.updateSoundtrackLanguage(language)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before the observers are registered, because every observer
        // reads the lateinit binding and would throw if it were unset.
        bindViews(view)
        observeViewModel()
    }

    private fun bindViews(view: View) {
        binding = MultimediaLanguagesBinding.bind(view)
        binding.subtitlesLanguagesHeader.text = TranslationManager.getStringById(StringIds.i18n_subtitles_language)
        binding.soundtrackLanguagesHeader.text = TranslationManager.getStringById(StringIds.i18n_soundtrack_language)
    }

    private fun observeViewModel() {
        // Every emission rebuilds both lists from scratch, and a null default becomes an empty
        // string before rows are matched against it.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            renderSoundtracks(
                state.subtitlesLanguages,
                state.defaultSubtitlesLanguage.orEmpty()
            )
            renderSubtitles(
                state.soundtrackLanguages,
                state.defaultSoundtrackLanguage.orEmpty()
            )
            // The content stays hidden until the first state arrives, and an error hides it again.
            // A later state then shows it once more.
            if (binding.contentGroup.visibility != View.VISIBLE) binding.contentGroup.visibility =
                View.VISIBLE
            // The old rows, possibly including the focused one, were just removed, so focus is
            // requested on the root again.
            binding.root.requestFocus()
        })

        viewModel.errorSubject.observe(viewLifecycleOwner, Observer<Throwable> { throwable ->
            binding.contentGroup.visibility = View.GONE
            binding.errorView.showErrorFragment(requireActivity(), childFragmentManager, throwable)
        })

        // Only true shows the toast, and false does nothing.
        viewModel.loading.observe(viewLifecycleOwner, Observer { isSaved ->
            when (isSaved) {
                true -> showSaveSuccess()
                false -> {}

            }
        })
    }

    private fun renderSoundtracks(langList: List<String>, selectedLang: String) {
        // Clearing the container first stops repeated emissions from appending duplicate rows.
        binding.subtitlesLanguagesContainer.removeAllViews()
        langList.forEach { lang ->
            val langView = createLanguageView(lang, selectedLang, soundtrackClickListener)
            binding.subtitlesLanguagesContainer.addView(langView)
        }
    }

    private fun renderSubtitles(langList: List<String>, selectedLang: String) {
        binding.soundtrackLanguagesContainer.removeAllViews()
        langList.forEach { lang ->
            val langView = createLanguageView(lang, selectedLang, subtitleClickListener)
            binding.soundtrackLanguagesContainer.addView(langView)
        }
    }

    private fun createLanguageView(
        language: String,
        selectedLanguage: String,
        clickListener: (String) -> Unit
    ): TextView {
        return TextView(requireContext()).apply {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            val margin = this.resources.getDimensionPixelSize(DimenIds.grid_0_50)
            params.setMargins(0, 0, 0, margin)
            layoutParams = params
            // The comparison is exact and case-sensitive. With a default of "en", only the "en"
            // row is activated, and an "EN" row would not be.
            isActivated = language == selectedLanguage
            isFocusable = true
            // The row can take focus from keys or a remote, and also while the device is in touch
            // mode.
            isFocusableInTouchMode = true
            isClickable = true
            text = formatLanguageLabel(language)
            setTextAppearance(StyleIds.TextAppearance_App_Body2)
            setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    ColorResources.languages_item_text_color_selector
                )
            )
            // Each row captures its own language and the listener it was built with, so a tap
            // reports exactly that code.
            setOnClickListener { onLanguageClick(clickListener, language, it) }
        }
    }

    private fun formatLanguageLabel(language: String): String {
        // The language is uppercased and placed into the i18n_player_lang template, and the result
        // is then passed to getTranslation. For example, "de" becomes "DE" inside the template.
        return TranslationManager.getTranslation(
            String.format(getString(StringIds.i18n_player_lang), language.uppercase()),
        )
    }

    private fun showSaveSuccess() {
        Toast.makeText(requireContext(), TranslationManager.getStringById(StringIds.i18n_common_success), Toast.LENGTH_SHORT).show()
    }

    private fun onLanguageClick(clickListener: (String) -> Unit, language: String, view: View) {
        clickListener.invoke(language)
    }
}

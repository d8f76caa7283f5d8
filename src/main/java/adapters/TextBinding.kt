package adapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import pl.galverex.android.i18n.TranslationManager

/**
 * Text binding adapters the generated binding classes call for their text views.
 */
object TextBinding {

    @JvmStatic
    @BindingAdapter("text")
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    /**
     * The text is a translation key; a key with no translation is shown as it is.
     */
    @JvmStatic
    @BindingAdapter("localizedText")
    fun setLocalizedText(view: TextView, text: String?) {
        view.text = text?.let { key -> TranslationManager.getTranslation(key).ifEmpty { key } }
    }
}

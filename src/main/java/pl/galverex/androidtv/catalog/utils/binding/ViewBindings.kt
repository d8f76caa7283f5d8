/*
 * Small bindings that activate a button when two ints are equal and set text from a translation
 * key.
 */
package pl.galverex.androidtv.catalog.utils.binding

import android.widget.Button
import android.widget.TextView
import pl.galverex.android.i18n.TranslationManager

fun Button.setActivatedIf(value: Int, expected: Int) {
    this.isActivated = (value == expected)
}

fun TextView.setLocalizedText(key: String) {
    val translatedText = TranslationManager.getTranslation(key)
    text = translatedText
}

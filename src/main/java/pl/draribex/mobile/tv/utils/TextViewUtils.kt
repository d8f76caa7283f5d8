/*
 * Sets the text to TranslationManager's string for the given id.
 */
package pl.draribex.mobile.tv.utils

import android.widget.TextView
import pl.galverex.android.i18n.TranslationManager

fun TextView.setTextRes(res: Int) = setText(TranslationManager.getStringById(res))

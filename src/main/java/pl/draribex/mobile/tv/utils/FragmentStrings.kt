/*
 * Gets the text for a string resource id from TranslationManager rather than from the fragment's
 * own resources.
 */
package pl.draribex.mobile.tv.utils

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import pl.galverex.android.i18n.TranslationManager

fun Fragment.getStringResource(@StringRes stringResourceId: Int): String =
    TranslationManager.getStringById(stringResourceId)

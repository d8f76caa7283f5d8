/*
 * Declares a single-method factory that builds an optional error dialog fragment for an activity,
 * set up by retry, listener, cancel and full-screen flags.
 */
package pl.galverex.androidtv.catalog.ui.core

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import error.ErrorListener

fun interface ErrorFragmentFactory {

    fun create(
        activity: FragmentActivity,
        throwable: Throwable?,
        retryAllowed: Boolean,
        listener: ErrorListener?,
        isCancelable: Boolean,
        isFullScreen: Boolean
    ): DialogFragment?
}

package pl.draribex.mobile.tv.utils.module

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import error.ErrorListener
import pl.draribex.mobile.tv.ui.BaseActivity
import pl.galverex.androidtv.catalog.ui.core.ErrorFragmentFactory

object ErrorDialogFactory : ErrorFragmentFactory {
    override fun create(
        activity: FragmentActivity,
        throwable: Throwable?,
        retryable: Boolean,
        listener: ErrorListener?,
        reloadable: Boolean,
        forceFinish: Boolean
    ): DialogFragment? {
        // Arguments are passed in order, and the fourth createErrorDialog argument (the item) is always null
        // because this interface has nothing to fill it.
        return BaseActivity.createErrorDialog(
            activity,
            throwable,
            retryable,
            null,
            listener,
            reloadable,
            forceFinish
        )
    }
}

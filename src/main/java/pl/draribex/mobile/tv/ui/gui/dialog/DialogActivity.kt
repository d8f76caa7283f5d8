/*
 * Shows an error dialog from any context: start packs a Throwable and an optional title into
 * intent extras and launches this activity, and onCreate reads them back and passes them to
 * ModalDialogFragment.showErrorDialog.
 */
package pl.draribex.mobile.tv.ui.gui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogFragment
import app.res.StringIds

class DialogActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast gives null when the extra is missing or is not a Throwable, and in that
        // case no dialog is shown.
        val exception = intent.getSerializableExtra(EXCEPTION) as? Throwable
        val title = intent.getStringExtra(ERROR_TITLE)
        exception?.let {
            ModalDialogFragment.showErrorDialog(
                this,
                it,
                true,
                title
            )
        }
    }

    companion object {
        private const val EXCEPTION = "exception"
        private const val ERROR_TITLE = "error_title"
        fun start(appContext: Context, exception: Throwable, errorTitle: String?) {
            val intent = Intent(appContext, DialogActivity::class.java)
            intent.putExtra(EXCEPTION, exception)
            intent.putExtra(ERROR_TITLE, errorTitle)
            // Needed because appContext may not be an activity, and starting an activity from a
            // non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appContext.startActivity(intent)
        }

        fun startLoggedOut(appContext: Context, exception: Throwable) {
            start(
                appContext,
                exception,
                appContext.resources.getString(StringIds.dialog_user_was_logged_out_externally)
            )
        }
    }
}

/*
 * Builds and shows alert dialogs for confirmation and messages. Each one moves focus to a chosen
 * button when it appears, so with key navigation the starting selection is known: cancel for scan
 * start and logout, and the single button for messages. Each confirm action runs only from the
 * positive button.
 */
package pl.draribex.mobile.tv.ui

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import app.res.StringIds
import app.res.StyleIds
import pl.galverex.android.i18n.TranslationManager

internal object DialogFactory {
    fun showScanStartingDialog(context: Context, confirmAction: () -> Unit) {
        // These texts come from TranslationManager by string id, while the logout dialog reads its
        // texts from context resources.
        with(TranslationManager) {
            AlertDialog.Builder(ContextThemeWrapper(context, StyleIds.Theme_AppCompat_Dialog))
                .setMessage(getStringById(StringIds.i18n_dvb_t2_new_scan_starting))
                .setNegativeButton(getStringById(StringIds.i18n_common_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(getStringById(StringIds.i18n_common_yes)) { _, _ ->
                    confirmAction()
                }
        }.create().withFocusOnShow(DialogInterface.BUTTON_NEGATIVE).show()
    }

    fun showLogoutDialog(context: Context, confirmAction: () -> Unit) {
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, StyleIds.Theme_AppCompat_Light_Dialog_Alert))
            .setMessage(context.getString(StringIds.logout_confirm))
            .setNegativeButton(StringIds.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(StringIds.logout) { _, _ -> confirmAction() }
            .create()
        dialog.withFocusOnShow(DialogInterface.BUTTON_NEGATIVE).show()
    }

    fun showMessageDialog(context: Context,
                          message: String,
                          buttonText: String,
                          action: (DialogInterface, Int) -> Unit,
                          cancelable: Boolean) {
        // With cancelable false, back and outside touches do not dismiss the dialog, which leaves
        // the positive button as the only way out. The action receives the dialog and the button
        // id.
        val dialog = AlertDialog.Builder(ContextThemeWrapper(context, StyleIds.Theme_AppCompat_Light_Dialog_Alert))
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(buttonText) { di, which ->
                action(di, which)
            }.create()
        dialog.withFocusOnShow(DialogInterface.BUTTON_POSITIVE).show()
    }

    /**
     * Sets an on-show listener, replacing any earlier one, that makes the button focusable even in
     * touch mode and requests focus. Focus is set on show because the buttons exist only once the
     * dialog is shown. Returns the same dialog so that show() can be chained.
     */
    fun AlertDialog.withFocusOnShow(whichButton: Int): AlertDialog {
        setOnShowListener {
            with(this.getButton(whichButton)) {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }
        return this
    }
}

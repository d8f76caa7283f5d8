/*
 * Displays a modal dialog whose texts, icon, button and finish-on-dismiss flag come from a
 * ModalDialogConfig, and supplies companion factories that build each kind of config, attach it
 * with setViewConfig, and then either return the fragment or show it at once. The view binds the
 * config's ModalDialogUiModel, and the confirm button reports the config's throwable to an
 * optional ErrorListener before dismissing. On dismiss the fragment drops its binding and listener
 * and may finish the host activity, driven by either the config flag or the instance flag
 * finishOnDismiss. Every dialog shown from here uses the same fragment manager tag.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.modal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import error.ErrorListener
import app.res.R
import app.ui.common.ViewConfigDialogFragment
import pl.draribex.mobile.res.AppResources
import pl.galverex.android.i18n.TranslationManager
import app.databinding.ModalDialogBinding

/**
 * Shows a dialog built from a ModalDialogConfig attached with setViewConfig. The companion
 * factories attach it before the fragment is shown.
 */
open class ModalDialogFragment : ViewConfigDialogFragment<ModalDialogConfig>() {

    /**
     * Exists only between onCreateView and onDismiss and is null afterwards, which is why later
     * uses go through safe calls.
     */
    private var binding: ModalDialogBinding? = null
    /**
     * Invoked by the confirm button with the config's throwable, and set back to null in
     * onDismiss.
     */
    var callback: ErrorListener? = null

    /**
     * When true, a confirm click finishes the host activity before dismissing; among the
     * factories, only createMessageDialog sets it.
     */
    var closeOnAction = false
    /**
     * Finishes the activity on dismiss in addition to the config's finishActivityOnDismiss, and
     * either flag alone is enough; createMessageDialog and createNoDataDialog set it from their
     * own parameters.
     */
    var finishOnDismiss = false

    /**
     * viewConfig must already be attached, as each factory does before the fragment is shown,
     * because the model is read from it here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ModalDialogBinding.inflate(inflater, container, false)
        binding!!.model = viewConfig.modalDialogUiModel
        return binding!!.root
    }

    /**
     * Clears the click listener, binding and callback before calling super, so the dismissed
     * dialog keeps no reference to its views or its listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        binding?.confirmButton?.setOnClickListener(null)
        binding = null
        callback = null
        super.onDismiss(dialog)
        // Runs after super.onDismiss, and activity is null-checked because the fragment may no
        // longer be attached. Example: createNoDataDialog with finishOnDismiss false and
        // closeActivity true still finishes the activity here through the instance flag.
        if (viewConfig.finishActivityOnDismiss || finishOnDismiss) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListener()
    }

    /**
     * Called from onViewCreated once the binding exists; does nothing if the binding is null.
     */
    fun bindClickListener() {
        binding?.confirmButton?.setOnClickListener {
            // The callback has to run before dismiss, because onDismiss sets callback to null; the
            // throwable is whatever the config carries, which ModalDialogMapper sets for error
            // dialogs.
            callback?.onError(viewConfig.throwable)
            if (closeOnAction) activity?.finish()
            dismiss()
        }
    }

    companion object {

        /**
         * Shared by every show call in this companion.
         */
        private const val TAG_CELLAR_DIALOG = "ACCESS_DIALOG_TAG"

        /**
         * Does nothing without an activity. It passes showCloseButton = false, which
         * createErrorDialog inverts, so the mapper receives true for the model's showButton.
         */
        fun showErrorDialog(fragmentActivity: FragmentActivity?, throwable: Throwable, finishOnDismiss: Boolean = false, fallbackTitleMessage: String? = "", listener: ErrorListener? = null) {
            if (fragmentActivity == null) return

            createErrorDialog(fragmentActivity, throwable, finishOnDismiss, fallbackTitleMessage, listener, showCloseButton = false)
                ?.show(fragmentActivity.supportFragmentManager, TAG_CELLAR_DIALOG)
        }

        /**
         * Error dialogs take their texts from ModalDialogMapper according to the throwable's type.
         * The throwable is also stored in the config so the confirm click can pass it to the
         * listener. Returns null without an activity, and the caller is responsible for showing
         * the fragment.
         */
        fun createErrorDialog(fragmentActivity: FragmentActivity?, throwable: Throwable?, finishOnDismiss: Boolean = false, fallbackTitleMessage: String? = "", listener: ErrorListener? = null, showCloseButton: Boolean = true, showTransparentThrowableDialog: Boolean = false): DialogFragment? {
            if (fragmentActivity == null) return null

            // The mapper's showCloseButton receives the inverse of this method's flag and becomes
            // the model's showButton, so the default true gives showButton false.
            val config = ModalDialogMapper().buildConfig(
                resources = fragmentActivity.resources,
                throwable = throwable,
                fallbackTitle = fallbackTitleMessage,
                showCloseButton = !showCloseButton,
                showTransparentThrowableDialog = showTransparentThrowableDialog,
                finishActivityOnDismiss = finishOnDismiss,
            )

            // The listener is set only on this instance, not through setViewConfig.
            return ModalDialogFragment()
                .also {
                    it.callback = listener
                    ViewConfigDialogFragment.setViewConfig(it, config)
                }
        }

        /**
         * Builds the config directly from the given texts and icon. There are two separate dismiss
         * flags: finishOnDismiss goes into the config and finishActivityOnDismiss onto the
         * instance, and either one finishes the activity on dismiss. closeActivityOnDialogAction,
         * true by default, makes a confirm click finish the activity.
         */
        fun createMessageDialog(fragmentActivity: FragmentActivity?, finishOnDismiss: Boolean = false, title: String = "", message: String = "", imageResource: Int = R.drawable.ic_error_2, buttonText: String? = "OK", listener: ErrorListener? = null, closeActivityOnDialogAction: Boolean = true, finishActivityOnDismiss: Boolean = false): DialogFragment? {
            if (fragmentActivity == null) return null

            val config = ModalDialogConfig(
                modalDialogUiModel = ModalDialogUiModel(
                    title = title,
                    message = message,
                    iconRes = imageResource,
                    buttonText = buttonText
                ),
                finishActivityOnDismiss = finishOnDismiss,
            )

            return ModalDialogFragment()
                .also {
                    it.callback = listener
                    it.closeOnAction = closeActivityOnDialogAction
                    it.finishOnDismiss = finishActivityOnDismiss
                    ViewConfigDialogFragment.setViewConfig(it, config)
                }
        }

        /**
         * Texts come from TranslationManager, and the model's showButton is the inverse of
         * showCloseButton, so the default false yields showButton true. No throwable is passed to
         * the config.
         */
        fun createAccessDeniedDialog(fragmentActivity: FragmentActivity?, finishOnDismiss: Boolean = false, listener: ErrorListener? = null, showCloseButton: Boolean = false, showTransparentThrowableDialog: Boolean = false): DialogFragment? {
            if (fragmentActivity == null) return null

            val config = ModalDialogConfig(
                modalDialogUiModel = ModalDialogUiModel(
                    title = TranslationManager.getStringById(R.string.i18n_access_denied_title),
                    message = TranslationManager.getStringById(R.string.i18n_access_denied_message),
                    showButton = !showCloseButton,
                    useTransparentBackground = showTransparentThrowableDialog,
                ),
                finishActivityOnDismiss = finishOnDismiss,
            )

            return ModalDialogFragment()
                .also {
                    it.callback = listener
                    ViewConfigDialogFragment.setViewConfig(it, config)
                }
        }

        /**
         * Texts come from TranslationManager. closeActivity sets the model's
         * useTransparentBackground, and showCloseButton is inverted into showButton as in the
         * other factories.
         */
        fun createServerErrorDialog(fragmentActivity: FragmentActivity?, title: String, finishOnDismiss: Boolean, listener: ErrorListener?, showCloseButton: Boolean, closeActivity: Boolean): DialogFragment? {
            if (fragmentActivity == null) return null

            val config = ModalDialogConfig(
                modalDialogUiModel = ModalDialogUiModel(
                    title = TranslationManager.getStringById(R.string.i18n_server_side_error_title),
                    message = TranslationManager.getStringById(R.string.i18n_server_side_error_message),
                    showButton = !showCloseButton,
                    useTransparentBackground = closeActivity,
                ),
                finishActivityOnDismiss = finishOnDismiss,
            )

            return ModalDialogFragment()
                .also {
                    it.callback = listener
                    ViewConfigDialogFragment.setViewConfig(it, config)
                }
        }

        /**
         * Hands creation to GeoIpFailedModalDialogFragment.newInstance with the activity's
         * fragment manager and the three flags; no listener is attached here.
         */
        fun createDelegatedDialog(fragmentActivity: FragmentActivity?, finishOnDismiss: Boolean, showCloseButton: Boolean, showTransparentThrowableDialog: Boolean): DialogFragment? {
            if (fragmentActivity == null) return null

            return GeoIpFailedModalDialogFragment.newInstance(fragmentActivity.supportFragmentManager, finishOnDismiss, showCloseButton, showTransparentThrowableDialog)
        }

        /**
         * Returns null without an activity. Texts come from TranslationManager, and showButton is
         * inverted from showCloseButton.
         */
        fun createNoDataDialog(fragmentActivity: FragmentActivity?, finishOnDismiss: Boolean, listener: ErrorListener?, showCloseButton: Boolean, closeActivity: Boolean): DialogFragment? {
            if (fragmentActivity == null) return null

            val config = ModalDialogConfig(
                modalDialogUiModel = ModalDialogUiModel(
                    title = TranslationManager.getStringById(R.string.i18n_no_data_title),
                    message = TranslationManager.getStringById(R.string.i18n_no_data_message),
                    showButton = !showCloseButton,
                ),
                finishActivityOnDismiss = finishOnDismiss,
            )

            return ModalDialogFragment()
                .also {
                    it.callback = listener
                    // closeActivity feeds the instance flag while finishOnDismiss feeds the
                    // config, so if either is true the activity finishes on dismiss.
                    it.finishOnDismiss = closeActivity
                    ViewConfigDialogFragment.setViewConfig(it, config)
                }
        }

        /**
         * Shows the dialog immediately under the shared tag, with no listener attached. buttonText
         * is a resource id resolved through the activity, and closeActivity, true by default,
         * becomes the config's finish-on-dismiss flag.
         */
        fun showPlayerErrorDialog(fragmentActivity: FragmentActivity?, headerText: String, descriptionText: String, buttonText: Int = R.string.close, closeActivity: Boolean = true) {
            if (fragmentActivity == null) return

            val config = ModalDialogConfig(
                modalDialogUiModel = ModalDialogUiModel(
                    title = headerText,
                    message = descriptionText,
                    iconRes = R.drawable.ic_player_error,
                    buttonText = fragmentActivity.getString(buttonText)
                ),
                finishActivityOnDismiss = closeActivity,
            )

            ModalDialogFragment()
                .also { ViewConfigDialogFragment.setViewConfig(it, config) }
                .show(fragmentActivity.supportFragmentManager, TAG_CELLAR_DIALOG)
        }

        /**
         * Uses the generic error title from AppResources, the translated session-expired
         * description and the default close button text.
         */
        fun showVideoSessionExpiredDialog(activity: FragmentActivity?, closeActivity: Boolean = true) {
            showPlayerErrorDialog(
                fragmentActivity = activity,
                headerText = AppResources.getText(R.string.error_generic_title),
                descriptionText = TranslationManager.getStringById(R.string.i18n_player_error_description_video_session_expired),
                closeActivity = closeActivity
            )
        }

        /**
         * A null buttonText falls back to the OK resource text, and the listener is set on the
         * instance before the fragment is shown.
         */
        fun showSuccessDialog(activity: FragmentActivity?, title: String, message: String, buttonText: String? = null, listener: ErrorListener? = null, closeActivityOnDismiss: Boolean = false) {
            if (activity == null) return

            val config = ModalDialogConfig(
                modalDialogUiModel = ModalDialogUiModel(
                    title = title,
                    message = message,
                    iconRes = R.drawable.ic_success,
                    buttonText = buttonText ?: AppResources.getText(R.string.ok)
                ),
                finishActivityOnDismiss = closeActivityOnDismiss,
            )

            ModalDialogFragment()
                .apply {
                    callback = listener
                    ViewConfigDialogFragment.setViewConfig(this, config)
                }
                .show(activity.supportFragmentManager, TAG_CELLAR_DIALOG)
        }

        /**
         * All texts are resolved by id from the activity's resources, and by default the activity
         * finishes when the dialog is dismissed.
         */
        fun showGenericDialog(activity: FragmentActivity?, messageId: Int = R.string.login_error_general, buttonTextId: Int = R.string.login_error_close_button, finishActivityOnDismiss: Boolean = true) {
            if (activity == null) return

            val config = ModalDialogConfig(
                modalDialogUiModel = ModalDialogUiModel(
                    title = activity.getString(R.string.error_generic_title),
                    message = activity.getString(messageId),
                    iconRes = R.drawable.ic_error_2,
                    buttonText = activity.getString(buttonTextId)
                ),
                finishActivityOnDismiss = finishActivityOnDismiss,
            )

            ModalDialogFragment()
                .also { ViewConfigDialogFragment.setViewConfig(it, config) }
                .show(activity.supportFragmentManager, TAG_CELLAR_DIALOG)
        }
    }
}

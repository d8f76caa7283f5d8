/*
 * Turns an optional throwable into a ModalDialogConfig for error dialogs. buildConfig delegates to
 * buildUiModel, which takes the title and message from resolveTitleAndMessage and adds the button
 * and background flags, while the throwable itself is also kept on the config. Texts come from
 * TranslationManager for recognised cases and from Android resources for generic ones.
 */
package pl.draribex.mobile.tv.ui.gui.dialog.modal

import android.content.res.Resources
import app.res.R
import app.error.NetworkException
import app.error2.ApiException
import pl.draribex.mobile.tv.utils.orDefault
import pl.galverex.android.i18n.TranslationManager

class ModalDialogMapper {

    /**
     * showCloseButton is passed through unchanged as the model's showButton; callers such as
     * createErrorDialog invert their own flag before calling.
     */
    fun buildConfig(
        resources: Resources,
        showCloseButton: Boolean,
        showTransparentThrowableDialog: Boolean,
        throwable: Throwable?,
        finishActivityOnDismiss: Boolean,
        fallbackTitle: String?,
    ): ModalDialogConfig {
        return ModalDialogConfig(
            modalDialogUiModel = buildUiModel(
                resources = resources,
                throwable = throwable,
                fallbackTitle = fallbackTitle,
                showButton = showCloseButton,
                showTransparentThrowableDialog = showTransparentThrowableDialog,
            ),
            finishActivityOnDismiss = finishActivityOnDismiss,
            throwable = throwable,
        )
    }

    /**
     * The flags are copied straight onto the model, so only the title and message need resolving.
     */
    fun buildUiModel(
        resources: Resources,
        throwable: Throwable?,
        fallbackTitle: String?,
        showButton: Boolean,
        showTransparentThrowableDialog: Boolean,
    ): ModalDialogUiModel {
        val (title, message) = resolveTitleAndMessage(
            resources = resources,
            throwable = throwable,
            fallbackTitle = fallbackTitle,
        )
        return ModalDialogUiModel(
            title = title,
            message = message,
            showButton = showButton,
            useTransparentBackground = showTransparentThrowableDialog,
        )
    }

    /**
     * Selects texts by throwable type first and, for NetworkException, by errorType. A null
     * throwable matches neither is check and lands in the last branch, which gives the translated
     * generic title and message.
     */
    fun resolveTitleAndMessage(
        resources: Resources,
        throwable: Throwable?,
        fallbackTitle: String?,
    ): Pair<String, String> {
        // An unlisted NetworkException type and an ApiException both use fallbackTitle, with the
        // generic resource title as its default. The message is the generic resource message for
        // the former, and for the latter the exception's own message, or an empty string if it has
        // none.
        return when (throwable) {
            is NetworkException -> {
                when (throwable.errorType) {
                    NetworkException.ErrorType.ITEM_NOT_FOUND,
                    NetworkException.ErrorType.VIDEO_NOT_EXISTS -> TranslationManager.getStringById(R.string.i18n_item_not_found_title) to
                        TranslationManager.getStringById(R.string.i18n_item_not_found_message)
                    NetworkException.ErrorType.ITEM_NOT_PAID -> TranslationManager.getStringById(R.string.i18n_item_not_paid_title) to
                        TranslationManager.getStringById(R.string.i18n_item_not_paid_message)
                    NetworkException.ErrorType.VIDEO_SESSION_EXPIRED -> TranslationManager.getStringById(R.string.i18n_player_error_header_video_session_expired) to
                        TranslationManager.getStringById(R.string.i18n_player_error_description_video_session_expired)
                    NetworkException.ErrorType.GEOIP_FILTER_FAILED -> TranslationManager.getStringById(R.string.i18n_geoip_filter_failed_header) to
                        TranslationManager.getStringById(R.string.i18n_geoip_filter_failed_description)
                    NetworkException.ErrorType.GEOIP_FILTER_EU_AND_NOT_VERIFIED -> TranslationManager.getStringById(R.string.i18n_geoip_filter_eu_and_not_verified_failed_title) to
                        TranslationManager.getStringById(R.string.i18n_geoip_filter_eu_and_not_verified_failed_message)
                    // These session and authentication types show only a title, with an empty
                    // string as the message.
                    NetworkException.ErrorType.DEVICE_NOT_EXISTS,
                    NetworkException.ErrorType.HTTP_SESSION_EXPIRED,
                    NetworkException.ErrorType.SUBSCRIBER_NOT_ACTIVE,
                    NetworkException.ErrorType.AUTHENTICATION_REQUIRED -> TranslationManager.getStringById(R.string.i18n_http_session_expired) to ""
                    else -> fallbackTitle.orDefault(getGenericErrorTitle(resources)) to
                        resources.getString(R.string.error_generic_message)
                }
            }
            is ApiException -> fallbackTitle.orDefault(getGenericErrorTitle(resources)) to throwable.message.orEmpty()
            else -> TranslationManager.getStringById(R.string.i18n_generic_error_title) to
                TranslationManager.getStringById(R.string.i18n_generic_error_message)
        }
    }

    /**
     * Default title shared by both fallback paths of resolveTitleAndMessage.
     */
    fun getGenericErrorTitle(resources: Resources): String {
        return resources.getString(R.string.error_generic_title)
    }
}

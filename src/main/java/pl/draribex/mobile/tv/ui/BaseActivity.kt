/*
 * Connects two event streams to playback and error dialogs for every activity built on it. In
 * onResume it observes the deeplink view model's open-item events, each going to playItem, which
 * either starts playback or asks for a PIN, and the subclass's error subject, each throwable going
 * to showErrorMessage. onPause removes both observers, so only a resumed activity reacts. The
 * companion picks a dialog by exception type and shows it under one fixed tag. The disposables bag
 * is disposed in onDestroy.
 */
package pl.draribex.mobile.tv.ui

import android.content.Intent
import android.graphics.PixelFormat
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.error.ErrorHandler
import app.error.NetworkException
import app.error.NetworkException.ErrorType
import app.errors.DataParseException
import logging.Logger
import app.model.programme.ProgrammeInfo
import app.rx.DisposableBag
import app.ui.common.SingleEventLiveData
import error.ErrorListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogFragment
import pl.draribex.mobile.tv.ui.gui.dialog.pin.PinDialog
import pl.draribex.mobile.tv.ui.gui.dialog.pin.PinEntryHelper
import pl.draribex.mobile.tv.ui.gui.main.DeeplinkViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackActivity

public abstract class BaseActivity : FragmentActivity(), ErrorListener {

    val disposables = DisposableBag()

    /**
     * Resolved through Koin on first access, which happens in onResume. The synchronized lazy
     * keeps a single instance even if threads race.
     */
    val viewModel: DeeplinkViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<DeeplinkViewModel>()
    }

    abstract fun getErrorSubject(): SingleEventLiveData<Throwable>

    /**
     * With the default null, playback opens without a result launcher even when needColorize is
     * true. Subclasses override this to get a result back from playback.
     */
    open fun getResultLauncher() : ActivityResultLauncher<Intent>? {
        return null
    }

    fun playItem(item: ProgrammeInfo,
                 alwaysAsk: Boolean = false,
                 needColorize: Boolean = true,
                 autoplay: Boolean = false,
                 episodeRating: Int? = null): Boolean {
        // Playback opens directly when the channel number and the episode rating (null counts as
        // 0) are both below 18, or when no PIN is required. Otherwise the PIN dialog is shown.
        // Example: channelNumber 5 with episodeRating 18 fails the first test, so the PIN dialog
        // appears if a PIN is required.
        if ((item.channelNumber < 18 && (episodeRating ?: 0) < 18) || !PinEntryHelper.isPinRequired()) {
            PlaybackActivity.openPlayable(this, item, resultLauncher = if (needColorize) getResultLauncher() else null,
                isAutoplay = autoplay)
        } else {
            PinDialog.showPinDialog(this, item.id, item.type, alwaysAsk)
        }
        // True is returned on both branches, whether playback started or the PIN dialog was shown.
        return true
    }

    open fun showErrorMessage(activity: FragmentActivity,
                              exception: Throwable,
                              isFatal: Boolean = false,
                              item: ProgrammeInfo? = null,
                              listener: ErrorListener? = null) {
        showErrorDialog(activity, exception, isFatal, item, listener)
    }

    override fun onError(exception: Throwable?) {
        Logger.d("Not yet implemented")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window.setFormat(PixelFormat.RGBA_8888)
    }

    override fun onDestroy() {
        Logger.d("onDestroy()")
        super.onDestroy()
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Each onResume registers new lambdas, so removing the observers here keeps a later resume
        // from stacking duplicate observers and handling an event twice.
        getErrorSubject().removeObservers(this)
        viewModel.openItemEvent.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.openItemEvent.observe(this) {
            // alwaysAsk is always false on this path. The event's reloadAfterPlaybackChange flag
            // decides whether a result launcher is passed.
            playItem(it.item, false, it.reloadAfterPlaybackChange, it.isAutoplay, it.episodeRating)
        }
        getErrorSubject().observe(this) {
            // Passing this as the listener routes the dialog's callbacks back to this activity's
            // onError.
            showErrorMessage(this, it, listener = this)
        }
    }

    companion object ErrorDialogHelper {

        /**
         * Maps an exception to a dialog. NetworkException goes to createApiErrorDialog,
         * DataParseException gets the no-data dialog, and anything else, null included, is logged
         * and gets the generic error dialog. pneRelated becomes showCloseButton, and ontvNeeded
         * becomes either closeActivity or showTransparentThrowableDialog, depending on the
         * builder.
         */
        fun createErrorDialog(
            activity: FragmentActivity,
            exception: Throwable?,
            isFatal: Boolean = false,
            item: ProgrammeInfo? = null,
            listener: ErrorListener? = null,
            pneRelated: Boolean = false,
            ontvNeeded: Boolean = false
        ): DialogFragment? =
            when (exception) {
                is NetworkException -> createApiErrorDialog(
                    activity = activity, e = exception, isFatal = isFatal, item = item,
                    listener = listener, pneRelated = pneRelated, ontvNeeded = ontvNeeded
                )
                is DataParseException -> ModalDialogFragment.createNoDataDialog(
                    fragmentActivity = activity, finishOnDismiss = isFatal, listener = listener, showCloseButton = pneRelated,
                    closeActivity = ontvNeeded
                )
                else -> {
                    // A null exception cannot be logged as a throwable, so the text "null" is
                    // logged instead.
                    exception?.let { Logger.e(it) } ?: Logger.error("null")
                    ModalDialogFragment.createErrorDialog(fragmentActivity = activity, throwable = exception, listener = listener,
                        showCloseButton = pneRelated, showTransparentThrowableDialog = ontvNeeded)
                }
            }

        fun createApiErrorDialog(activity: FragmentActivity,
                                 e: NetworkException,
                                 isFatal: Boolean,
                                 item: ProgrammeInfo?,
                                 listener: ErrorListener?,
                                 pneRelated: Boolean,
                                 ontvNeeded: Boolean): DialogFragment? {
            // For an invalid session no dialog is built. The null result makes showErrorDialog's
            // safe call skip show().
            if (ErrorHandler.isSessionInvalid(e)) {
                return null
            }
            return when (e.errorType) {
                ErrorType.ACCESS_DENIED                                               -> {
                    ModalDialogFragment.createAccessDeniedDialog(
                        fragmentActivity = activity, finishOnDismiss = isFatal,
                        showCloseButton = pneRelated, showTransparentThrowableDialog = ontvNeeded
                    )
                }
                ErrorType.SERVER_SIDE_ERROR -> {
                    // The exception's code, as text, becomes the dialog title.
                    ModalDialogFragment.createServerErrorDialog(
                        fragmentActivity = activity, title = e.code.toString(), finishOnDismiss = isFatal, listener = listener,
                        showCloseButton = pneRelated, closeActivity = ontvNeeded
                    )
                }
                ErrorType.GEOIP_EEA_FILTER_FAILED -> ModalDialogFragment.createDelegatedDialog(activity, isFatal, pneRelated, ontvNeeded)
                // These four types build the same dialog as the else branch, using the item's
                // title, when there is one, as the fallback title.
                ErrorType.ITEM_NOT_PAID,
                ErrorType.FUTURE_ITEM,
                ErrorType.ITEM_NOT_AVAILABLE,
                ErrorType.ITEM_NOT_FOUND                                              -> {
                    ModalDialogFragment.createErrorDialog(fragmentActivity = activity, throwable = e, finishOnDismiss = isFatal,
                        fallbackTitleMessage = item?.title, listener = listener, showCloseButton = pneRelated,
                        showTransparentThrowableDialog = ontvNeeded
                    )
                }
                else                                                                  -> {
                    ModalDialogFragment.createErrorDialog(fragmentActivity = activity, throwable = e, finishOnDismiss = isFatal,
                        fallbackTitleMessage = item?.title, listener = listener, showCloseButton = pneRelated,
                        showTransparentThrowableDialog = ontvNeeded
                    )
                }
            }
        }


        fun showErrorDialog(activity: FragmentActivity,
                            exception: Throwable,
                            isFatal: Boolean = false,
                            item: ProgrammeInfo? = null,
                            listener: ErrorListener? = null,
                            pneRelated: Boolean = false) {
            // ontvNeeded is not passed here, so it stays false. Every dialog is shown under the
            // tag "ACCESS_DIALOG_TAG", whatever the error type.
            createErrorDialog(activity, exception, isFatal, item, listener, pneRelated)?.show(activity.supportFragmentManager, "ACCESS_DIALOG_TAG")
        }
    }
}

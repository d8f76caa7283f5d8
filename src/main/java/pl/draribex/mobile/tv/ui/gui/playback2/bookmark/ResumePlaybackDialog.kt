/*
 * Shows a full-screen prompt asking whether to resume playback from a bookmark or start over. In
 * onViewCreated the binding receives this dialog and the shared view model, so the layout can
 * reach both click handlers. Each handler records the choice on PlaybackViewModel, switches its
 * panel to OTT playback and dismisses the dialog. Any dismissal that does not go through a
 * handler, such as pressing back, finishes the whole activity.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.bookmark

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.PlaybackBookmarkDialogBinding
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackViewModel
import pl.draribex.mobile.tv.ui.gui.playback2.controls.EjectionLevel
import pl.galverex.android.i18n.TranslationManager
import app.res.StringIds

class ResumePlaybackDialog : DialogFragment() {
    public lateinit var binding: PlaybackBookmarkDialogBinding

    /**
     * sharedViewModel gives the activity's instance, so the flag and panel changes made here are
     * visible to other fragments of the same activity.
     */
    private val viewModel: PlaybackViewModel by sharedViewModel()

    /**
     * Only openOttPlayback clears this flag, and while it is true, onDismiss finishes the
     * activity.
     */
    private var finishOnDismiss = true

    private fun openOttPlayback() {
        // This must be cleared before the dismiss call, because onDismiss reads it.
        finishOnDismiss = false
        viewModel.isPlaybackActive().value = PlaybackViewModel.PlaybackPanel.OTT_PLAYBACK
        dismissAllowingStateLoss()
    }

    public fun onStartFromBeginningClick(view: View) {
        Logger.d("onClickStartFromBeginning")
        // Passes false where the bookmark handler passes true, and unlike that handler it sends no
        // analytics event.
        viewModel.setChannelFlag(false)
        openOttPlayback()
    }

    public fun onStartFromBookmarkClick(view: View) {
        Logger.d("onClickStartFromBookmark")
        viewModel.setChannelFlag(true)
        viewModel.sendAnalyticsEvent()
        openOttPlayback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the dialog a full-screen theme with no title bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PlaybackBookmarkDialogBinding.inflate(inflater, container, false)
        binding.titleText.text =
            TranslationManager.getStringById(StringIds.i18n_player_resume_playback)
        binding.negativeButton.text =
            TranslationManager.getStringById(StringIds.i18n_player_resume_playback_no)
        binding.positiveButton.text =
            TranslationManager.getStringById(StringIds.i18n_player_resume_playback_yes)

        return binding.getRoot()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (finishOnDismiss) {
            Logger.d("onDismiss() - close playback")
            // If the fragment is already detached, activity is null and nothing is finished.
            activity?.finish()
        }
        super.onDismiss(dialog)
    }

    public override fun onStart() {
        super.onStart()
        // Each time the dialog becomes visible, it sets the controls' ejection level to HIDDEN.
        viewModel.setLevel(EjectionLevel.HIDDEN)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setBookmark(this)
        binding.setPlaybackState(viewModel)
        // Initial focus goes to the button labelled with the resume-yes string.
        binding.positiveButton.requestFocus()
    }

    companion object {
        fun newInstance(): ResumePlaybackDialog = ResumePlaybackDialog()
    }
}

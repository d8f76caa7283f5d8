/*
 * Runs a DVB-T2 channel scan screen. onCreate shows the searching message, asks DvbScanViewModel
 * to start the scan, and collects its scanState flow while the activity is at least STARTED. A
 * ScanStarted event clears the progress UI, and a ScanProgress event updates the percentage, the
 * bar and a running channel total. Progress of 100 opens a success dialog that closes the activity
 * when dismissed. Pressing back aborts the scan in the view model before the activity finishes.
 */
package pl.draribex.mobile.tv.ui.gui.settings.dvb

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ChannelScanBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.mobile.tv.ui.gui.dialog.modal.ModalDialogFragment
import pl.galverex.android.i18n.TranslationManager
import app.res.LayoutIds
import app.res.StringIds
import model.DvbEvent

class DvbScanActivity : FragmentActivity() {
    private var _binding: ChannelScanBinding? = null
    private val binding get() = _binding!!
    private val viewModel: DvbScanViewModel by viewModel()
    /**
     * Running channel total kept only in this activity, summed from the allProgress field of each
     * handled ScanProgress event.
     */
    private var channelsFound = 0

    private fun updateProgress(progress: Int, channels: Int) {
        // For example, events carrying 3 and then 2 channels show 3 and then 5 found channels.
        channelsFound += channels

        binding.loadingPercentage.text = "$progress%"
        binding.scanProgress.progress = progress
        binding.foundChannelsText.text = TranslationManager
            .getStringById(StringIds.i18n_dvb_t2_channels_found) + " " + channelsFound

        // Only a progress of exactly 100 opens the dialog, and closeActivityOnDismiss makes
        // dismissing it end this activity.
        if (progress == 100) {
            ModalDialogFragment.showSuccessDialog(
                this@DvbScanActivity,
                TranslationManager.getStringById(StringIds.i18n_dvb_t2_scan_completed),
                TranslationManager.getStringById(StringIds.i18n_dvb_t2_go_to_channels_list),
                TranslationManager.getStringById(StringIds.i18n_common_back), closeActivityOnDismiss = true
            )
        }
    }

    private fun resetScanUi() {
        binding.loadingMessage.text =
            TranslationManager.getStringById(StringIds.i18n_common_in_progress)
        binding.scanProgress.progress = 0
        binding.foundChannelsText.text =
            TranslationManager.getStringById(StringIds.i18n_dvb_t2_channels_found) + " 0"
    }

    /**
     * Compared by identity (===), so a replayed instance is skipped, while a new instance is
     * handled even if it is equal.
     */
    private var lastEvent: DvbEvent? = null

    private fun startScan() {
        viewModel.performDVBScan()
    }

    private fun subscribeUi() {
        lifecycleScope.launch {
            // Collection stops below STARTED and resubscribes on every start, which is why
            // lastEvent is needed to filter the replay.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.scanState.collect {
                        // The replayed last event is handled once, not again on every start.
                        if (it === lastEvent) return@collect
                        lastEvent = it
                        when (it) {
                            is DvbEvent.ScanProgress -> updateProgress(it.progress, it.allProgress)
                            is DvbEvent.ScanStarted -> resetScanUi()
                            is DvbEvent.ScanStopped -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // The abort is requested before super.onBackPressed, so the view model is told to stop
        // before the activity finishes.
        viewModel.abortScan()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DataBindingUtil.setContentView(this, LayoutIds.dvb_scan_activity)

        // The translated text contains literal backslash-n sequences, which are replaced here with
        // real line breaks.
        binding.scanMessage.text =
            TranslationManager
                .getStringById(StringIds.i18n_dvb_t2_channels_searching_in_progress)
                .replace("\\n", "\n")

        // Every onCreate calls startScan, recreation included; the view model starts one scan only.
        startScan()
        subscribeUi()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DvbScanActivity::class.java))
        }
    }
}

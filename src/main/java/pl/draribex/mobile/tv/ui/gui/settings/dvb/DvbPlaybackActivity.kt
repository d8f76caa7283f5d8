/*
 * Plays one DVB channel in a TvView. start puts the channel id into the launching Intent, and
 * onCreate inflates the layout and reads the id back. Each onResume tunes the view to that
 * channel's TvContract URI, and each onPause resets it. Playback therefore runs only while the
 * activity is in the foreground and starts again when it returns.
 */
package pl.draribex.mobile.tv.ui.gui.settings.dvb

import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.TvViewBinding
import logging.Logger
import app.res.LayoutIds

class DvbPlaybackActivity : FragmentActivity() {
    private var _binding: TvViewBinding? = null
    /**
     * Valid only after onCreate has set _binding, so the lifecycle methods below rely on onCreate
     * running first.
     */
    private val binding get() = _binding!!
    private var channelId: Long? = null

    private fun loadChannelId() {
        // A missing extra gives 0L, so after onCreate channelId is never null and onResume always
        // tunes.
        channelId = intent.getLongExtra(CHANNEL_ID, 0L)
    }

    private fun tuneToChannel(channelId: Long) {
        Logger.d("tuneNewDvbChannel $channelId")
        binding.tvView.tune(
            "com.android.dtv/com.sdmc.dtv.tvinput.service.DTVInputService/HW19",
            TvContract.buildChannelUri(channelId)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DataBindingUtil.setContentView(this, LayoutIds.dvb_playback_activity)
        loadChannelId()
    }

    override fun onPause() {
        Logger.d("onPause $channelId")
        // Resetting here stops playback whenever the screen is left, and onResume tunes again on
        // return.
        binding.tvView.reset()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Logger.d("onResume $channelId")
        channelId?.let {
            tuneToChannel(it)
        }
    }

    companion object {
        private const val CHANNEL_ID = "channel_id"

        fun start(context: Context, channelId: Long) {
            context.startActivity(
                Intent(context, DvbPlaybackActivity::class.java)
                    .apply { putExtra(CHANNEL_ID, channelId) }
            )
        }
    }
}

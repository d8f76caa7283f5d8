/*
 * Exposes a single SessionTracker object with static entry points for Java. initialize hands the
 * app context, an ExoPlayerInfo and device info to the base init. getSessionController wraps the
 * player in a PlaybackSessionTracker and returns startSession's nullable String.
 */
package app.tracking

import android.content.Context
import app.player.exoplayer.ExoPlayerInfo
import com.ixdador.player.lib.IxdaDorPlayer
import com.ixdador.tracking.SessionTracker
import com.ixdador.tracking.provider.default_.DefaultDeviceInfo
import com.ixdador.tracking.redgalaxyplayer.tracker.PlaybackSessionTracker
import app.session.SessionConfig
import app.device.DeviceInfo

object TrackingManager : SessionTracker() {
    private val TAG = javaClass.simpleName

    @JvmStatic
    fun initialize(appContext: Context, deviceInfoProvider: DeviceInfo = DefaultDeviceInfo(appContext)) {
        super.init(appContext, ExoPlayerInfo(), deviceInfoProvider)
    }

    @JvmStatic
    fun getSessionController(sessionConfig: SessionConfig, player: IxdaDorPlayer): String? {
        return  super.startSession(sessionConfig, PlaybackSessionTracker(player))
    }

}

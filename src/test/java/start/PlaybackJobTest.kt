package start

import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackActivity
import pl.draribex.mobile.tv.ui.gui.playback2.ott.OttPlaybackViewModel

/**
 * J09 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaybackJobTest {

    /** J09: an item the subscriber has bought plays from its details on the stand-in's stream; Back ends playback; played to its end, it closes on the details. */
    @Test
    fun aBoughtItemPlaysFromItsDetails() {
        putOnStandIn("/stub/subscribers/ada@stand-in.test/products/available", """[{"productId": 1012, "availableTill": "2030-01-01T00:00:00Z"}]""")
        val app = StartApp().toMainScreen("playback")
        app.signIn()
        app.waitFor("New on the stand-in")
        app.press("DPAD_DOWN")
        app.press("DPAD_CENTER")
        // Harbour Lights Again is bought: its details start the player on their own.
        val activity = app.current() as FragmentActivity
        assertTrue("activity: $activity", activity is PlaybackActivity)
        val playback = activity.supportFragmentManager.findFragmentByTag("PB_TAG")!!
        val store = playback.viewModelStore
        val player = store.keys().map { store[it] }.filterIsInstance<OttPlaybackViewModel>().single().player!!
        assertTrue("source: ${player.getInitialUri()}", player.getInitialUri().toString().endsWith("/media/dash/manifest.mpd"))
        assertTrue("state: ${player.internalPlayer?.playbackState}", player.internalPlayer?.playbackState in listOf(Player.STATE_BUFFERING, Player.STATE_READY))
        app.press("BACK")
        assertTrue("activity: ${app.current()}", app.current() !is PlaybackActivity)
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("Harbour Lights Again", "COMMON_WATCH")))
        // Watch again: the play key plays the stand-in's 2 s stream to its end, and the player closes on the details.
        app.pressUntil("DPAD_LEFT", "COMMON_WATCH", max = 3)
        app.press("DPAD_CENTER")
        assertTrue("activity: ${app.current()}", app.current() is PlaybackActivity)
        // A paused start lets the controls take keys after about ten seconds.
        app.waitFor("nothing more to wait for", steps = 3)
        app.press("MEDIA_PLAY_PAUSE")
        repeat(5) { if (app.current() is PlaybackActivity) app.show("playing") }
        assertTrue("activity: ${app.current()}", app.current() !is PlaybackActivity)
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("Harbour Lights Again", "COMMON_WATCH")))
    }
}

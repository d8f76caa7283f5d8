package start

import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.Player
import com.google.gson.JsonParser
import com.ixdador.player.lib.IxdaDorPlayer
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

    /** The player of the PlaybackActivity on top. */
    private fun StartApp.player(): IxdaDorPlayer {
        val activity = current() as FragmentActivity
        assertTrue("activity: $activity", activity is PlaybackActivity)
        val store = activity.supportFragmentManager.findFragmentByTag("PB_TAG")!!.viewModelStore
        return store.keys().map { store[it] }.filterIsInstance<OttPlaybackViewModel>().single().player!!
    }

    /**
     * J09: an item the subscriber has bought opens paused from its details on the stand-in's stream; the play/pause key
     * plays and pauses it, fast-forward moves it on, Back ends playback and the stand-in keeps the position as the profile's
     * bookmark; Watch then offers to resume there, and played on to its end, it closes on the details.
     */
    @Test
    fun aBoughtItemPlaysFromItsDetails() {
        // Harbour Lights Again is bought: its details start the player on their own.
        val app = StartApp().toMainScreen("playback").openBoughtItem()
        var player = app.player()
        assertTrue("source: ${player.getInitialUri()}", player.getInitialUri().toString().endsWith("/media/dash/manifest.mpd"))
        assertTrue("state: ${player.internalPlayer?.playbackState}", player.internalPlayer?.playbackState in listOf(Player.STATE_BUFFERING, Player.STATE_READY))
        // It opens paused; a paused start lets the controls take keys after about ten seconds. The play key plays and pauses;
        // fast-forward moves on about 10 s.
        app.waitSteps(3)
        // Before its recommendations, the player offers none.
        assertTrue("shown: ${app.shown}", "WATCH_ALSO" !in app.shown && "SHOW_END_CREDITS" !in app.shown)
        app.press("MEDIA_PLAY_PAUSE")
        assertTrue("playing: ${player.isPlayWhenReady()}", player.isPlayWhenReady() == true)
        app.press("MEDIA_PLAY_PAUSE")
        assertTrue("playing: ${player.isPlayWhenReady()}", player.isPlayWhenReady() == false)
        val before = player.getCurrentPosition()!!
        app.press("MEDIA_FAST_FORWARD")
        val after = player.getCurrentPosition()!!
        assertTrue("position: $before, then $after", after - before in 9_000..11_000)
        app.press("MEDIA_PLAY_PAUSE")
        assertTrue("playing: ${player.isPlayWhenReady()}", player.isPlayWhenReady() == true)
        app.press("BACK")
        assertTrue("activity: ${app.current()}", app.current() !is PlaybackActivity)
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("Harbour Lights Again", "COMMON_WATCH")))
        // The stand-in keeps the position that Back left, past the one after fast-forward, as profile 1's WATCHED bookmark (seconds).
        val marks = JsonParser.parseString(callStandIn("GET", "/stub/subscribers/ada@stand-in.test/bookmarks")).asJsonObject
        val playTime = marks["1"].asJsonObject["WATCHED"].asJsonObject["1012"].asJsonObject["playTime"].asInt
        assertTrue("after: $after, bookmarks: $marks", playTime > after / 1000)
        // Watch again offers to resume; Yes (focused) starts the player paused at the bookmark.
        app.pressUntil("DPAD_LEFT", "COMMON_WATCH", max = 3)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("PLAYER_RESUME_PLAYBACK", "PLAYER_RESUME_PLAYBACK_YES")))
        app.press("DPAD_CENTER")
        player = app.player()
        assertTrue("position: ${player.getCurrentPosition()}", player.getCurrentPosition()!! >= playTime * 1000L)
        // A paused start lets the controls take keys after about ten seconds; the play key plays the stand-in's
        // 30 s stream to its end, and the player closes on the details.
        app.waitSteps(3)
        // A short step: the screenshot catches the controls, play/pause showing that it plays, before they hide.
        app.press("MEDIA_PLAY_PAUSE", 2000)
        repeat(5) { if (app.current() is PlaybackActivity) app.show("playing") }
        assertTrue("activity: ${app.current()}", app.current() !is PlaybackActivity)
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("Harbour Lights Again", "COMMON_WATCH")))
    }
}

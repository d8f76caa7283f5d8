package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J06 from the app's start, against the stand-in servers (stubs/data), with the remote's keys. */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeasonsJobTest {

    /** J06: a serial's Seasons action lists its seasons and the first one's episodes; another season, then an episode's details. */
    @Test
    fun seasonsAndEpisodes() {
        val app = StartApp().toMainScreen("seasons")
        // Down to the Series grid (a tabbed section): past its sorting button and its tabs to its first card.
        repeat(6) { app.press("DPAD_DOWN") }
        app.press("DPAD_CENTER")
        app.press("DPAD_RIGHT")
        app.pressUntil("DPAD_LEFT", "COMMON_SEASONS_AND_EPISODES", max = 1)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("season_no 1, episode_no 2").containsAll(listOf("season 1", "season 2", "season_no 1, episode_no 2")))
        app.pressUntil("DPAD_RIGHT", "season 2", max = 2)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("season_no 2, episode_no 2").contains("season_no 2, episode_no 1") && "season_no 1, episode_no 1" !in app.shown)
        // Down to the first episode's picture.
        app.press("DPAD_DOWN")
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("Rising Again").contains("Rising Again"))
    }
}

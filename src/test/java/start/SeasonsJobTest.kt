package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J06 from the app's start, against the stand-in servers (stubs/data). The side panel's focus stays on its
 * grid under Robolectric (the selected season asks for focus before it is attached), so the season and the
 * episode are clicked as the remote's OK would click them.
 */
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
        assertTrue("shown: ${app.shown}", app.waitFor("season_no 1, episode_no 3").containsAll(listOf("season 1", "season 2", "season_no 1, episode_no 3")))
        click(app, "season 2") { it }
        assertTrue("shown: ${app.shown}", app.waitFor("season_no 2, episode_no 2").contains("season_no 2, episode_no 1") && "season_no 1, episode_no 1" !in app.shown)
        click(app, "season_no 2, episode_no 1") { card -> (card.parent as ViewGroup).findViewById(card.resources.getIdentifier("image", "id", "vod.example")) }
        assertTrue("shown: ${app.shown}", app.waitFor("Rising Again").contains("Rising Again"))
    }

    private fun click(app: StartApp, text: String, target: (View) -> View) {
        target(find(app.current()!!.window.decorView) { it is TextView && it.text.toString() == text }!!).performClick()
        app.show("clicked $text")
    }
}

package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J05 for a live item, from the app's start against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveDetailsJobTest {

    /** J05: a card of Home's live row opens the details of the programme on air, with its channel and actions. */
    @Test
    fun aLiveCardOpensTheProgrammeOnAir() {
        val app = StartApp().toMainScreen("live")
        app.press("DPAD_DOWN")
        app.press("DPAD_DOWN")
        app.press("DPAD_CENTER")
        // The stand-in lays each channel's schedule out around now, so the programme's title varies; its channel does not.
        assertTrue("shown: ${app.shown}", app.waitFor("Stand-in One").containsAll(listOf("Stand-in One", "COMMON_DETAILS")))
        assertTrue("shown: ${app.shown}", "Live now" !in app.shown)
    }
}

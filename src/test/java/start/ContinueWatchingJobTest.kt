package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J18's continue watching from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContinueWatchingJobTest {

    /** J18: My list's Continue watching lists what the profile started (stubs/data/accounts.json); a card previews and opens it. */
    @Test
    fun aStartedItemIsOnContinueWatching() {
        val app = StartApp().toMainScreen("continue")
        app.signIn()
        app.waitFor("New on the stand-in")
        app.openMenu("My list")
        app.pressUntil("DPAD_RIGHT", "Continue watching", max = 3)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("Mountain Letters").contains("Mountain Letters"))
        app.press("DPAD_DOWN")
        assertTrue("shown: ${app.shown}", app.shown.contains("A postman crosses the pass every winter."))
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("Mountain Letters", "COMMON_WATCH")))
    }
}

package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J18's Recorded tab from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 * J21's adding of a recording or a reminder is offered by no screen (README, "Start the app").
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecordingsJobTest {

    /** J18: My list's Recorded tab lists the subscriber's recordings (stubs/data/accounts.json) by their programmes' names; one opens its programme's details. */
    @Test
    fun theRecordedTabListsTheRecordings() {
        val app = StartApp().toMainScreen("recordings")
        app.signIn()
        app.waitFor("New on the stand-in")
        app.openMenu("My list")
        app.waitFor("Recorded")
        app.pressUntil("DPAD_RIGHT", "Recorded", max = 4)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("Paper Kingdoms", "Match Day Live").containsAll(listOf("Paper Kingdoms", "Match Day Live")))
        // A recording opens its programme's details (Paper Kingdoms, 105 minutes on Stand-in One).
        app.press("DPAD_DOWN")
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("COMMON_DETAILS").containsAll(listOf("Stand-in One", "COMMON_DETAILS")) && app.shown.any { "105" in it })
    }
}

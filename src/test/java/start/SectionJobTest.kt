package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J08 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SectionJobTest {

    /** J08: a SECTION card opens the section's detail with its items, and an item opens its details. */
    @Test
    fun aSectionCardOpensTheSection() {
        val app = StartApp().toMainScreen("section")
        app.openMenu("Movies")
        app.waitFor("Collections")
        app.press("DPAD_DOWN")
        app.press("DPAD_UP")
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("Cold Ledger").containsAll(listOf("Thrillers", "The Silent Harbour", "Cold Ledger")))
        assertTrue("shown: ${app.shown}", "Collections" !in app.shown)
        // The overview takes the focus; down moves it into the grid, right along its first row to the item.
        app.pressUntil("DPAD_DOWN", "The Silent Harbour", max = 2) { focusedCard }
        app.pressUntil("DPAD_RIGHT", "Cold Ledger", max = 1) { focusedCard }
        assertTrue("the focused card is whole on screen", app.focusWhole)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("COMMON_DETAILS").contains("COMMON_DETAILS") && "Thrillers" !in app.shown)
    }
}

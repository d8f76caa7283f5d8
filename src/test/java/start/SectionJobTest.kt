package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J08 from the app's start, against the stand-in servers (stubs/data). The section's focus stays on the
 * main screen's focus holder under Robolectric (its overview asks for focus before it is attached), so the
 * card is clicked as the remote's OK would click it.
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
        app.clickCard("Cold Ledger")
        assertTrue("shown: ${app.shown}", app.waitFor("COMMON_DETAILS").contains("COMMON_DETAILS") && "Thrillers" !in app.shown)
    }
}

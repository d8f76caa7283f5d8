package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J19's bundles from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BundlesJobTest {

    /** J19: Bundles shows the bundles and, below them, the first bundle's products by type; one opens its details. */
    @Test
    fun aBundlesProductOpensItsDetails() {
        val app = StartApp().toMainScreen("bundles")
        app.openMenu("Bundles")
        assertTrue("shown: ${app.shown}", app.waitFor("Kids Pack").containsAll(listOf("Harbour Collection", "Kids Pack", "COMMON_MOVIES")))
        app.press("DPAD_DOWN")
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("The Silent Harbour").any { it.contains("2019") && it.contains("Drama") })
    }
}

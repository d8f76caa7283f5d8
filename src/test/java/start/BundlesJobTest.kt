package start

import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.galverex.androidtv.catalog.ui.list.CatalogGridView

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
        // The first bundle's films show under it, and the bundles' titles whole.
        val bundleAndFilms = listOf("Harbour Collection", "Kids Pack", "COMMON_MOVIES", "The Silent Harbour", "Harbour Lights Again")
        assertTrue("shown: ${app.shown}", app.waitFor(*bundleAndFilms.toTypedArray()).containsAll(bundleAndFilms))
        val list = find(app.current()!!.window.decorView) { it is CatalogGridView }!!
        for (title in listOf("Harbour Collection", "Kids Pack")) {
            val view = find(list) { it is TextView && it.text.toString() == title }
            assertTrue("$title: ${app.shown}", view != null && seenWhole(view))
        }
        app.press("DPAD_DOWN")
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("The Silent Harbour").any { it.contains("2019") && it.contains("Drama") })
    }
}

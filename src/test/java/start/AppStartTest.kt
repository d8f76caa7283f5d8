package start

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.nio.file.Paths

/**
 * The app starts from its launcher under Robolectric against the stand-in servers: the splash shows the
 * consent page (and, recreated, shows it again), Accept saves the consent, the intro plays, and the main screen shows the menu from the
 * stand-in's data; started again, it asks no consent. It takes the steps of the start command (StartApp).
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun startsOnTheMainScreenWithTheStandInMenu() {
        val app = StartApp()
        app.launch(Paths.get("target/jobs/start"))
        // Recreated on the consent page (a configuration change), the splash restores the consent dialog.
        app.recreate()
        app.acceptConsent().playIntro()
        assertEquals("pl.draribex.mobile.tv.ui.gui.main.activity.MainActivity", app.current()?.javaClass?.name)
        // Entries of the menu document menu-android-tv-v3 in stubs/data/documents.json.
        assertTrue("texts shown: ${app.shown}", app.shown.containsAll(listOf("Movies", "Kids")))
        // The consent is saved: the next start goes from the splash to the intro without the consent page.
        app.restart("start-again")
        assertNull((app.current() as FragmentActivity).supportFragmentManager.findFragmentByTag("CMP_DIALOG"))
        app.playIntro()
        assertEquals("pl.draribex.mobile.tv.ui.gui.main.activity.MainActivity", app.current()?.javaClass?.name)
    }
}

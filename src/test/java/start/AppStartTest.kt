package start

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.nio.file.Paths

/**
 * The app starts from its launcher under Robolectric against the stand-in servers and reaches the main
 * screen with the menu from the stand-in's data. It takes the steps of the start command (StartApp).
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun startsOnTheMainScreenWithTheStandInMenu() {
        val app = StartApp()
        app.launch(Paths.get("target/app-start-test"))

        assertEquals("pl.draribex.mobile.tv.ui.gui.main.activity.MainActivity", app.current()?.javaClass?.name)
        val shown = app.texts.map { it.removePrefix("> ") }
        // Entries of the menu document menu-android-tv-v3 in stubs/data/documents.json.
        assertTrue("texts shown: $shown", shown.containsAll(listOf("Movies", "Kids")))
    }
}

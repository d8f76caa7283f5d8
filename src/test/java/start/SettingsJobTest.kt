package start

import android.webkit.WebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J24 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobTest {

    /**
     * J24: Settings shows the tabs of its submenu (Languages needs a signed-in user) and opens on the
     * diagnostics from the server; the About tab shows the app's version and the server's time; the Rules tab shows the document's HTML.
     */
    @Test
    fun settingsShowsDiagnosticsAndTheRulesDocument() {
        val app = StartApp().toMainScreen("settings")
        app.openMenu("Settings")
        // stubs/data/documents.json: the Settings entry's subMenu; the stand-in's diagnostic answer.
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("Diagnostics", "About", "Rules", "stand-in")))
        assertTrue("shown: ${app.shown}", "Languages" !in app.shown)

        app.pressUntil("DPAD_RIGHT", "About")
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("about_app_version:").containsAll(listOf("about_app_version:", "2.3.4 (114)", "about_server_time:")))
        app.pressUntil("DPAD_RIGHT", "Rules")
        app.press("DPAD_CENTER")
        val page = find(app.current()!!.window.decorView) { it is WebView } as WebView
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("These made-up terms apply to the stand-in only."))
    }
}

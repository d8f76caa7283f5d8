package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackActivity

/**
 * J27 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ErrorsJobTest {

    /** J27: outside the EEA the player's configuration answers GEOIP_EEA_FILTER_FAILED, and the player shows the geo-IP document; OK closes the player on the item's details. */
    @Test
    fun playbackAbroadShowsTheGeoIpDocument() {
        putOnStandIn("/stub/geoip", """{"country": "US"}""")
        val app = StartApp().toMainScreen("errors")
        // The third card of Home's first row: Night Shift at Orbit Café, free to watch.
        app.press("DPAD_DOWN")
        app.press("DPAD_RIGHT")
        app.press("DPAD_RIGHT")
        // Its details start the player on their own.
        app.press("DPAD_CENTER")
        assertTrue("activity: ${app.current()}", app.current() is PlaybackActivity)
        // The texts of stubs/data/documents.json's geoip document.
        assertTrue("shown: ${app.shown}", app.waitFor("Not available here").contains("Not available here"))
        app.press("DPAD_CENTER")
        assertTrue("activity: ${app.current()}", app.current() !is PlaybackActivity && app.shown.contains("Night Shift at Orbit Café"))
    }
}

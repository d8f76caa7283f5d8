package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J15 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogoutJobTest {

    /** J15: Log out from the menu asks first; confirmed, the subscriber is signed out and the menu offers Log in again. */
    @Test
    fun logOutFromTheMenu() {
        val app = StartApp().toMainScreen("logout")
        app.signIn()
        app.waitFor("New on the stand-in")
        app.openMenu("Log out")
        // The dialog's texts are the translation keys: the stand-in's translations hold none of them.
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("logout_confirm", "cancel", "logout")))
        app.pressUntil("DPAD_RIGHT", "logout", max = 3)
        app.press("DPAD_CENTER")
        app.waitFor("New on the stand-in")
        app.press("BACK")
        assertTrue("shown: ${app.shown}", app.waitFor("Log in").contains("Log in"))
        assertTrue("shown: ${app.shown}", "Log out" !in app.shown)
    }
}

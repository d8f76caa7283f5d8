package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J22 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfilesJobTest {

    /** J22: the menu's profile entry lists the subscriber's profiles; picking another switches to it, and the menu names it; its sign-out signs the subscriber out. */
    @Test
    fun switchProfile() {
        val app = StartApp().toMainScreen("profiles")
        app.signIn()
        app.waitFor("New on the stand-in")
        app.openMenu("Ada")
        assertTrue("shown: ${app.shown}", app.waitFor("Ada", "Kid").containsAll(listOf("Ada", "Kid")))
        app.pressUntil("DPAD_RIGHT", "Kid", max = 3)
        app.press("DPAD_CENTER")
        app.waitFor("New on the stand-in")
        assertTrue("shown: ${app.shown}", "Kid" in app.shown && "Ada" !in app.shown)
        // The profiles' sign-out asks as the menu's Log out does; confirmed, the subscriber is signed out.
        app.openMenu("Kid")
        app.waitFor("Ada", "Kid")
        app.pressUntil("DPAD_UP", "COMMON_SIGN_OUT", max = 3)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("logout_confirm", "cancel", "logout")))
        app.pressUntil("DPAD_RIGHT", "logout", max = 3)
        app.press("DPAD_CENTER")
        app.press("BACK")
        assertTrue("shown: ${app.shown}", app.waitFor("Log in").contains("Log in"))
    }
}

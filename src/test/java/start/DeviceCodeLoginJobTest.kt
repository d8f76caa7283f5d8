package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.draribex.mobile.tv.ui.gui.login.LoginWithCodeActivity
import pl.draribex.mobile.tv.ui.gui.main.activity.MainActivity

/**
 * J14's device-code login from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceCodeLoginJobTest {

    /** J14: signed out, a season's buy button opens the device-code login; the code signs in only once confirmed on the stand-in. */
    @Test
    fun aConfirmedDeviceCodeSignsIn() {
        val app = StartApp().toMainScreen("device-code")
        // Signed out, buying a season asks to sign in.
        app.buySeason()
        val code = app.waitFor("COMMON_GENERATE_NEW_CODE").single { it.matches(Regex("[A-Z0-9]{6}")) }
        // Not confirmed yet, the app's polls find no login: the code stays.
        app.waitSteps(2)
        assertTrue("activity: ${app.current()}", app.current() is LoginWithCodeActivity)
        // Confirmed for ada@stand-in.test (as the website would), the next poll signs in and the app is back on Home.
        callStandIn("POST", "/stub/devices/codes/$code/confirm?email=ada@stand-in.test")
        app.waitFor("My account", steps = 3)
        assertTrue("activity: ${app.current()}", app.current() is MainActivity)
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("My account", "Log out")) && "Log in" !in app.shown)
    }
}

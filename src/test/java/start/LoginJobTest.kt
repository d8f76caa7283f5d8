package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J14 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginJobTest {

    /**
     * J14: Log in from the menu shows where to get the code (the SSO app's login-on-TV page of the
     * API's info); a wrong code is refused; the code typed on the on-screen keyboard signs the
     * subscriber in, and the menu then offers the signed-in entries instead of Log in.
     */
    @Test
    fun logInWithTheSsoCode() {
        val app = StartApp().toMainScreen("login")
        app.openMenu("Log in")
        // stubs/data/documents.json: info's ssoApps "tvp", additionalUrls.login_on_tv.
        assertTrue("shown: ${app.shown}", app.shown.any { it.endsWith("/stub/pages/login-on-tv") })

        // A code the SSO app never gave is refused; backspace clears it and "abc" brings the letters back.
        app.type("tvp999")
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("LOGIN_FAILED", "Log in")))
        repeat(6) { app.tap("keyboard_backspace_literal") }
        app.tap("abc")
        // stubs/data/accounts.json: the SSO code TVP123 signs in ada@stand-in.test.
        app.type("tvp123")
        // Signed in, the app goes back to Home; Back from there opens the menu.
        app.waitFor("New on the stand-in")
        app.press("BACK")
        assertTrue("shown: ${app.shown}", app.shown.contains("My account"))
        assertTrue("shown: ${app.shown}", "Log in" !in app.shown)
    }
}

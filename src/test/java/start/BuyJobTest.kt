package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J05's Buy from the app's start, against the stand-in servers (stubs/data), with the remote's keys: purchases
 * are not made in the app, which says so.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BuyJobTest {

    /** J05: signed in, a season's buy button shows the payment-not-available dialog with the website's address. */
    @Test
    fun buyingShowsThePaymentDialog() {
        val app = StartApp().toMainScreen("buy")
        app.signIn()
        app.waitFor("New on the stand-in")
        app.buySeason()
        assertTrue("shown: ${app.shown}", app.shown.any { it.endsWith(": https://media.example/api/") })
        assertTrue("shown: ${app.shown}", "COMMON_GENERATE_NEW_CODE" !in app.shown)
    }
}

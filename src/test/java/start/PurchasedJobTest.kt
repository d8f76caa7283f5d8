package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * J19 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PurchasedJobTest {

    /** J19: My movies lists the products of active, confirmed payments within their period; one opens its details. */
    @Test
    fun myMoviesListsWhatWasBought() {
        // Since lies a day back, so the first payment's 30-day period covers now; the second's
        // till equals since, so its period ended a day ago and it must not be listed.
        val since = Instant.now().minus(1, ChronoUnit.DAYS)
        putOnStandIn("/stub/subscribers/ada@stand-in.test/payments", """[
            {"id": 1, "status": "CONFIRMED", "active": true, "since": "$since", "till": "${since.plus(30, ChronoUnit.DAYS)}",
             "price": 999, "product": {"id": 1003, "type": "VOD", "title": "Laughing at the Rain"}},
            {"id": 2, "status": "CONFIRMED", "active": true, "since": "$since", "till": "$since",
             "price": 999, "product": {"id": 1005, "type": "VOD", "title": "Cold Ledger"}}]""")
        val app = StartApp().toMainScreen("purchased")
        app.signIn()
        app.waitFor("New on the stand-in")
        app.openMenu("My list")
        app.waitFor("My movies")
        app.pressUntil("DPAD_RIGHT", "My movies", max = 3)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("Laughing at the Rain").contains("Laughing at the Rain") && "Cold Ledger" !in app.shown)
        app.press("DPAD_DOWN")
        app.press("DPAD_CENTER")
        // The check looks for a text holding Comedy, which the title alone lacks.
        assertTrue("shown: ${app.shown}", app.waitFor("Laughing at the Rain").any { it.contains("Comedy") })
    }
}

package start

import com.google.gson.JsonParser
import com.ixlera.sdk.core.Ixlera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J26's event side from the app's start, against the stand-in servers (stubs/data), with the remote's keys. The
 * app never builds the CRM SDK (its API key is not in the tree), so the test builds it as the host app would.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CrmEventsJobTest {

    /** J26: the app's events go through the SDK's tracker into its queue; its worker posts them once ten are queued. */
    @Test
    fun eventsArePostedInBatches() {
        val app = StartApp().toMainScreen("crm")
        Ixlera.Builder.with(app.current()!!.application, "stand-in-key", "stand-in-app").build()
        app.signIn()
        app.waitFor("New on the stand-in")
        // Nine events are queued by now (sign-in and the menu's navigation): fewer than a batch, so none is posted.
        assertEquals("{}", callStandIn("GET", "/stub/ixlera/events"))
        app.openMenu("Movies")
        app.openMenu("Kids")
        val posted = JsonParser.parseString(callStandIn("GET", "/stub/ixlera/events")).asJsonObject
        assertTrue("posted: $posted", posted.has("client.logIn") && posted.has("navigation"))
        assertTrue("posted: $posted", posted.entrySet().sumOf { it.value.asInt } >= 10)
    }
}

package start

import androidx.databinding.DataBindingUtil
import app.databinding.PaymentsItemBaseBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J25 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyAccountJobTest {

    /** J25: My data shows the subscriber's e-mail and agreements; Orders lists the confirmed payments only; Subscriptions, empty, says so. */
    @Test
    fun myDataAndOrders() {
        putOnStandIn("/stub/subscribers/ada@stand-in.test/payments", """[
            {"id": 1, "status": "CONFIRMED", "price": 999, "product": {"id": 101, "type": "VOD", "title": "Paid Harbour"}},
            {"id": 2, "status": "CANCELLED", "price": 999, "product": {"id": 102, "type": "VOD", "title": "Cancelled Violet"}}]""")
        val app = StartApp().toMainScreen("myaccount")
        app.signIn()
        app.waitFor("New on the stand-in")
        app.openMenu("My account")
        assertTrue("shown: ${app.shown}", app.waitFor("ada@stand-in.test").containsAll(
            listOf("ada@stand-in.test", "I accept the stand-in terms.", "Send me news about the stand-in.")))
        app.pressUntil("DPAD_RIGHT", "Orders", max = 2)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("Paid Harbour").contains("Paid Harbour"))
        assertTrue("shown: ${app.shown}", "Cancelled Violet" !in app.shown && "no_payments" !in app.shown)
        // The payment's title stands in its row's title. Focused, the last row asks for the next page, which
        // holds the cancelled payment only: the list stays.
        val paid = shownText("Paid Harbour")!!
        assertSame(DataBindingUtil.findBinding<PaymentsItemBaseBinding>(paid)!!.titleText, paid)
        app.pressUntil("DPAD_DOWN", "Paid Harbour", max = 2) { focusedCard }
        app.waitSteps(1)
        assertTrue("shown: ${app.shown}", "Paid Harbour" in app.shown && "no_payments" !in app.shown)
        app.pressUntil("DPAD_UP", "Orders", max = 2)
        // Ada has no subscriptions: the tab shows its empty state.
        app.pressUntil("DPAD_RIGHT", "Subscriptions", max = 2)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("no_payments").contains("no_payments"))
    }
}

package start

import androidx.databinding.DataBindingUtil
import app.databinding.ModalPinBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import pl.draribex.mobile.tv.ui.gui.playback2.PlaybackActivity

/**
 * J23's adult PIN before an 18+ item plays, from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdultPinJobTest {

    /** J23: a wrong adult PIN is refused and the dialog stays; the right one, and the age confirmation, let the bought 18+ item play. */
    @Test
    fun theRightPinLetsAnAdultItemPlay() {
        putOnStandIn("/stub/subscribers/ada@stand-in.test/products/available", """[{"productId": 1006, "availableTill": "2030-01-01T00:00:00Z"}]""")
        val app = StartApp().toMainScreen("adult-pin")
        app.signIn()
        app.waitFor("New on the stand-in")
        app.press("DPAD_DOWN")
        app.press("DPAD_RIGHT")
        app.press("DPAD_CENTER")
        // Deep Violet (1006) is rated 18; stubs/data/accounts.json: ada@stand-in.test's adult PIN is 1234.
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("Deep Violet", "modal_adult_pin_are_you_eighteen")))
        // The question stands in the dialog's title, not in its message.
        val title = shownText("modal_adult_pin_are_you_eighteen")!!
        assertSame(DataBindingUtil.findBinding<ModalPinBinding>(title)!!.pinTitle, title)
        for (key in listOf("9", "9", "9", "9", "DPAD_DOWN", "DPAD_CENTER")) app.press(key)
        assertEquals("rent_error_invalid_pin", ShadowToast.getTextOfLatestToast())
        assertTrue("shown: ${app.shown}", app.shown.contains("modal_adult_pin_are_you_eighteen"))
        for (key in listOf("DPAD_UP", "DEL", "DEL", "DEL", "DEL", "1", "2", "3", "4", "DPAD_DOWN", "DPAD_CENTER")) app.press(key)
        app.waitFor("PLAYER_AGE_INFO_HEADER")
        app.pressUntil("DPAD_DOWN", "COMMON_YES", max = 2)
        app.press("DPAD_CENTER")
        assertTrue("activity: ${app.current()}", app.current() is PlaybackActivity)
    }
}

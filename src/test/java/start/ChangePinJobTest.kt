package start

import androidx.databinding.DataBindingUtil
import app.databinding.ModalDialogInputBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J23 (change) from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangePinJobTest {

    /** J23: Change PIN from the menu takes the current adult PIN and a new one, and the server accepts the change. */
    @Test
    fun changeTheAdultPin() {
        val app = StartApp().toMainScreen("change-pin")
        app.signIn()
        app.waitFor("New on the stand-in")
        app.openMenu("Change PIN")
        // The title stands in the screen's title, not in its message.
        val title = app.run { waitFor("modal_change_adult_pin_title"); shownText("modal_change_adult_pin_title")!! }
        assertSame(DataBindingUtil.findBinding<ModalDialogInputBinding>(title)!!.titleText, title)
        // stubs/data/accounts.json: ada@stand-in.test's adult PIN is 1234.
        for (key in listOf("DPAD_DOWN", "1", "2", "3", "4", "DPAD_DOWN", "5", "6", "7", "8", "DPAD_DOWN", "DPAD_CENTER")) app.press(key)
        // The success dialog's texts are its translation keys: the stand-in's translations hold none of them.
        assertTrue("shown: ${app.shown}", app.shown.contains("modal_success_change_pin_message"))
    }
}

package start

import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J22's profile form from the app's start, against the stand-in servers (stubs/data), with the remote's keys;
 * the name is put in its field as the TV's keyboard would.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddProfileJobTest {

    /** J22: Add profile opens the form, and the saved profile joins the subscriber's profiles. */
    @Test
    fun addProfile() {
        val app = StartApp().toMainScreen("addprofile")
        app.signIn()
        app.waitFor("New on the stand-in")
        app.openMenu("Ada")
        app.waitFor("SUBSCRIBER_ADD_PROFILE")
        app.pressUntil("DPAD_RIGHT", "SUBSCRIBER_ADD_PROFILE", max = 4)
        app.press("DPAD_CENTER")
        (find(app.current()!!.window.decorView) { it is EditText } as EditText).setText("Bea")
        app.pressUntil("DPAD_DOWN", "COMMON_SAVE", max = 2)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("Bea").containsAll(listOf("Ada", "Kid", "Bea")))
    }
}

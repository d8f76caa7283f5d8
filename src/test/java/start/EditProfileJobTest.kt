package start

import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView

/**
 * J22 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileJobTest {

    /** J22: in Manage profiles a profile opens its form; it is given an avatar and a new name, saved, then removed. */
    @Test
    fun editAndRemoveProfile() {
        val app = StartApp().toMainScreen("editprofile")
        app.signIn()
        app.waitFor("New on the stand-in")
        app.openMenu("Ada")
        app.waitFor("SUBSCRIBER_MANAGE_PROFILES")
        app.pressUntil("DPAD_DOWN", "SUBSCRIBER_MANAGE_PROFILES", max = 3)
        app.press("DPAD_CENTER")
        app.pressUntil("DPAD_UP", "Ada", max = 2)
        app.pressUntil("DPAD_RIGHT", "Kid", max = 2)
        app.press("DPAD_CENTER")
        // The avatar above the name opens the avatar list; the first avatar is taken.
        app.pressUntil("DPAD_DOWN", "Kid", max = 2)
        app.press("DPAD_UP")
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", "SUBSCRIBER_SELECT_AVATAR" in app.shown)
        app.press("DPAD_RIGHT")
        // The avatars show, the focused one among them.
        val avatars = find(app.current()!!.window.decorView) { it is NLineHorizontalGridView } as NLineHorizontalGridView?
        assertTrue("avatar list ${avatars?.height} px high", avatars != null && showsItems(avatars))
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", "SUBSCRIBER_EDIT_PROFILE" in app.shown)
        (find(app.current()!!.window.decorView) { it is EditText } as EditText).setText("Kit")
        app.pressUntil("DPAD_DOWN", "COMMON_SAVE", max = 3)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("Kit").containsAll(listOf("Ada", "Kit")) && "Kid" !in app.shown)
        app.pressUntil("DPAD_RIGHT", "Kit", max = 2)
        app.press("DPAD_CENTER")
        app.pressUntil("DPAD_DOWN", "COMMON_REMOVE", max = 4)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("SUBSCRIBER_MANAGE_PROFILES").contains("Ada") && "Kit" !in app.shown)
    }
}

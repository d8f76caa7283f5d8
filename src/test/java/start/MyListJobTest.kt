package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J18 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyListJobTest {

    /**
     * J18 (and J05's Favourite): signed out, My list shows its not-logged-in view; signed in, the details' favourite
     * button adds the item, My list's Favourites lists it, and the button removes it again.
     */
    @Test
    fun aFavouriteFromTheDetailsIsOnMyList() {
        val app = StartApp().toMainScreen("mylist")
        app.openMenu("My list")
        assertTrue("shown: ${app.shown}", app.waitFor("MY_LIST_BOOKMARKS_TITLE_UNLOGGED").contains("MY_LIST_BOOKMARKS_TITLE_UNLOGGED"))
        app.signIn()
        app.waitFor("New on the stand-in")
        app.openMenu("My list")
        assertTrue("shown: ${app.shown}", app.waitFor("Favourites").contains("Favourites") && "Harbour Lights Again" !in app.shown)
        app.openMenu("Home")
        app.waitFor("New on the stand-in")
        app.press("DPAD_DOWN")
        app.press("DPAD_CENTER")
        // The details focus their first action with a button, the icon-only favourite (the web purchase's info has none).
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("Harbour Lights Again", "COMMON_BUY_ON")))
        app.press("DPAD_CENTER")
        app.openMenu("My list")
        assertTrue("shown: ${app.shown}", app.waitFor("Harbour Lights Again").contains("Harbour Lights Again"))
        // The same button removes it again.
        app.openMenu("Home")
        app.waitFor("New on the stand-in")
        app.press("DPAD_DOWN")
        app.press("DPAD_CENTER")
        app.press("DPAD_CENTER")
        app.openMenu("My list")
        assertTrue("shown: ${app.shown}", app.waitFor("Favourites").contains("Favourites") && "Harbour Lights Again" !in app.shown)
    }
}

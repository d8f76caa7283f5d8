package start

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J04's sorting from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SortingJobTest {

    /**
     * J04: the Movies page's catalogue (section 312 of stubs/data/sections.json, a tabbed section) is a
     * grid under its sorting button; OK on the button opens the sorting dialog, and Newest reloads the
     * selected tab's films from the stand-in newest first.
     */
    @Test
    fun anotherSortingReloadsTheGridInThatOrder() {
        val app = StartApp().toMainScreen("sorting")
        app.openMenu("Movies")
        app.waitFor("Collections", "COMMON_SORT_TITLE_ASC")
        // Down from the Collections row to the grid's sorting button, down to its first tab and back: each is seen while focused.
        app.press("DPAD_DOWN")
        assertEquals("shown: ${app.shown}", "COMMON_SORT_TITLE_ASC", app.focused)
        app.press("DPAD_DOWN")
        assertEquals("shown: ${app.shown}", "Adventure", app.focused)
        app.press("DPAD_LEFT")
        app.press("DPAD_CENTER")
        assertEquals("shown: ${app.shown}", "COMMON_SORT_TITLE_ASC", app.focused)
        app.pressUntil("DPAD_DOWN", "COMMON_NEWEST")
        app.press("DPAD_CENTER")
        // The first tab's (Adventure's) films, 2023, 2021, 2015; before, the grid held every film by title.
        val newestFirst = listOf("Deep Violet", "Paper Kingdoms", "Mountain Letters")
        // The grid may scroll its header away; the preview above it (Salt and Clay) is left out of the count.
        val grid = { app.shown.filter { it in newestFirst + "Cold Ledger" } }
        repeat(5) { if (grid() != newestFirst) app.waitSteps(1) }
        assertEquals("shown: ${app.shown}", newestFirst, grid())
    }
}

package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.SearchEditText
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.galverex.androidtv.catalog.ui.NLineHorizontalGridView
import pl.galverex.androidtv.catalog.ui.list.CatalogGridView

/**
 * J16 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchJobTest {

    /** J16: Search says when a word finds nothing; a word that finds the stand-in's item lists it in the results grid, and its card opens its details; Search opened again lists it in its history. */
    @Test
    fun aSearchFindsAnItemThatOpensItsDetails() {
        val app = StartApp().toMainScreen("search")
        // Signed in, the searches are kept on the subscriber's SEARCH bookmarks (the stand-in's API info enables them).
        app.signIn()
        app.waitFor("New on the stand-in")
        app.openMenu("Search")
        // The TV keyboard writes into the search box, which searches as it is written.
        val box = find(app.current()!!.window.decorView) { it is SearchEditText } as SearchEditText
        box.setText("Qwxz")
        assertTrue("shown: ${app.shown}", app.waitFor("SEARCH_NO_RESULTS_WITH_RECOMMENDATIONS").contains("SEARCH_NO_RESULTS_WITH_RECOMMENDATIONS"))
        box.setText("Harbour")
        // The results pane's grid takes the place of the recommendations (its loading tiles until the results come).
        app.waitFor("The Silent Harbour", "Harbour Lights Again")
        // Down from the search box to the result tabs, then into the grid, and along its first row to the item.
        app.pressUntil("DPAD_DOWN", "The Silent Harbour", max = 3) { focusedCard }
        assertTrue("shown: ${app.shown}", "COMMON_BUY_ON" !in app.shown)
        app.pressUntil("DPAD_RIGHT", "Harbour Lights Again", max = 1) { focusedCard }
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("COMMON_BUY_ON").containsAll(listOf("Harbour Lights Again", "COMMON_BUY_ON", "COMMON_DETAILS")))
        // Back on Search with its menu entry focused; from Home, Search opens again on its history.
        app.press("BACK")
        app.pressUntil("DPAD_UP", "Home", max = 2)
        app.press("DPAD_CENTER")
        app.openMenu("Search")
        app.waitSteps(1)
        assertNotNull(find(app.current()!!.window.decorView) { it is TextView && it.text.toString() == "SEARCH_CLEAR_HISTORY" })
        val history = find(app.current()!!.window.decorView) { it is CatalogGridView }!!
        assertTrue("the history lists the opened result", "Harbour Lights Again" in history.allTexts())
        val row = find(history) { it is NLineHorizontalGridView } as NLineHorizontalGridView?
        assertTrue("history row ${row?.height} px high", row != null && showsItems(row))
    }

    private fun View.allTexts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).allTexts() } else listOfNotNull((this as? TextView)?.text?.toString())
}

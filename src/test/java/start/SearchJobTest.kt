package start

import androidx.leanback.widget.SearchEditText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.galverex.androidtv.catalog.ui.core.GridSectionView

/**
 * J16 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchJobTest {

    /** J16: Search says when a word finds nothing; a word that finds the stand-in's item lists it in the results grid, and its card opens its details. */
    @Test
    fun aSearchFindsAnItemThatOpensItsDetails() {
        val app = StartApp().toMainScreen("search")
        app.waitFor("New on the stand-in")
        app.openMenu("Search")
        // The TV keyboard writes into the search box, which searches as it is written.
        val box = find(app.current()!!.window.decorView) { it is SearchEditText } as SearchEditText
        box.setText("Qwxz")
        assertTrue("shown: ${app.shown}", app.waitFor("SEARCH_NO_RESULTS_WITH_RECOMMENDATIONS").contains("SEARCH_NO_RESULTS_WITH_RECOMMENDATIONS"))
        box.setText("Harbour")
        // The results pane's grid takes the place of the recommendations; focus moves down into it.
        repeat(3) { if (find(app.current()!!.window.decorView) { it is GridSectionView } == null) app.show("waiting") }
        val results = find(app.current()!!.window.decorView) { it is GridSectionView }!!
        app.press("DPAD_DOWN")
        app.press("DPAD_DOWN")
        assertTrue("shown: ${app.shown}", "COMMON_BUY_ON" !in app.shown)
        app.clickCard("Harbour Lights Again", within = results)
        assertTrue("shown: ${app.shown}", app.waitFor("COMMON_BUY_ON").containsAll(listOf("Harbour Lights Again", "COMMON_BUY_ON", "COMMON_DETAILS")))
    }
}

package start

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.databinding.DescriptionDetailsBaseBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.draribex.mobile.tv.ui.gui.details.description.DescriptionFragment
import pl.draribex.mobile.tv.ui.gui.dialog.pin.PinDialog

/**
 * J05 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetailsJobTest {

    /**
     * J05: a card's details show the item's title, metadata and lead from the catalogue; Back returns to
     * the rows; an item rated 18 asks for the adult PIN first (J23).
     */
    @Test
    fun detailsShowTheItemAndAnAdultItemAsksForThePin() {
        val app = StartApp().toMainScreen("details")
        app.press("DPAD_DOWN")
        app.press("DPAD_CENTER")
        // stubs/data/catalog.json: 1012, rated 12, a 2024 drama, with its lead under the metadata.
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("Harbour Lights Again", "The keeper returns, twenty years on.")))
        assertTrue("shown: ${app.shown}", app.shown.any { it.contains("2024") && it.contains("Drama") })
        assertTrue("dialogs: ${fragments(app)}", fragments(app).none { it is PinDialog })
        // Its Details action shows the description beside them, the title in its title's place.
        app.press("DPAD_RIGHT")
        app.pressUntil("DPAD_LEFT", "COMMON_DETAILS", max = 2)
        app.press("DPAD_CENTER")
        val description = app.run { waitSteps(1); fragments(this).first { it is DescriptionFragment } }
        val texts = DataBindingUtil.findBinding<DescriptionDetailsBaseBinding>(find(description.requireView()) { it is TextView }!!)!!
        assertEquals("Harbour Lights Again", texts.titleText.text.toString())

        repeat(2) { if ("New on the stand-in" !in app.shown) app.press("BACK") }
        assertTrue("shown: ${app.shown}", app.shown.contains("New on the stand-in"))
        // The details' focused action went with them, so the menu holds the focus: right enters the row again.
        app.press("DPAD_RIGHT")
        app.press("DPAD_RIGHT")
        app.press("DPAD_CENTER")
        // 1006, Deep Violet, is rated 18.
        assertTrue("shown: ${app.shown}", app.shown.contains("Deep Violet"))
        assertTrue("dialogs: ${fragments(app)}", fragments(app).any { it is PinDialog })
    }

    private fun fragments(app: StartApp): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all((app.current() as FragmentActivity).supportFragmentManager.fragments)
    }
}

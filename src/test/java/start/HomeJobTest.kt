package start

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.draribex.mobile.tv.ui.gui.details.DetailsFragment
import pl.galverex.androidtv.catalog.ui.ShimmerImageView
import pl.galverex.preview.ShimmerImageView as PreviewImageView

/**
 * J03/J04 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeJobTest {

    /** J03/J04: Home shows the main page's rows with their cards; a card opens its details. */
    @Test
    fun homeShowsRowsAndACardOpensItsDetails() {
        val app = StartApp().toMainScreen("home")
        // Home opens on the first banner's button, which has a label, under the banner's title.
        val banner = find(app.current()!!.window.decorView) { it.isFocused }?.parent as ViewGroup?
        assertTrue("shown: ${app.shown}", app.focused == "Watch" && banner != null && find(banner) { it is TextView && it.text.toString() == "The Silent Harbour" } != null)
        // Down from the banners to the first row of tiles: section 302 of stubs/data/sections.json,
        // the newest items of the catalogue, and the live row below it.
        app.press("DPAD_DOWN")
        val rows = listOf("New on the stand-in", "Harbour Lights Again", "Deep Violet", "Live now")
        assertTrue("shown: ${app.shown}", app.waitFor(*rows.toTypedArray()).containsAll(rows))
        // The pictures are drawn once loaded: no shown card, banner or preview keeps its loading fill.
        val loading = find(app.current()!!.window.decorView) { (it as? ShimmerImageView)?.loading == true || (it as? PreviewImageView)?.loading == true }
        assertTrue("still loading: $loading", loading == null)
        app.press("DPAD_RIGHT")
        app.press("DPAD_CENTER")
        val fragments = (app.current() as FragmentActivity).supportFragmentManager.fragments
        assertTrue("fragments: $fragments", fragments.any { it is DetailsFragment })
    }
}

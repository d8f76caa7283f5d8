package start

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * J24's multimedia languages from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LanguagesJobTest {

    /** J24: Settings' Languages lists the profile languages; choosing a subtitle language saves it as the profile's default, marked again after a restart. */
    @Test
    fun aSubtitleLanguageBecomesTheDefault() {
        val app = StartApp().toMainScreen("languages")
        app.signIn()
        app.waitFor("New on the stand-in")
        app.openMenu("Settings")
        // stubs/data/accounts.json: subtitles pl, en, de; soundtracks pl, en; named by the stand-in's Polish translations.
        assertTrue("shown: ${app.shown}", app.waitFor("niemiecki").containsAll(listOf("SUBTITLES_LANGUAGE", "polski", "angielski", "niemiecki")))
        app.pressUntil("DPAD_DOWN", "niemiecki", max = 3)
        app.press("DPAD_CENTER")
        app.show("saved")
        assertEquals("COMMON_SUCCESS", ShadowToast.getTextOfLatestToast())
        val de = find(app.current()!!.window.decorView) { it is TextView && it.text.toString() == "niemiecki" }!!
        assertTrue("the chosen language is marked", de.isActivated)
        // Each list stands in its own column under its header: the chosen language under SUBTITLES_LANGUAGE.
        val decor = app.current()!!.window.decorView
        val (subtitles, soundtrack) = listOf("SUBTITLES_LANGUAGE", "SOUNDTRACK_LANGUAGE").map { h -> find(decor) { it is TextView && it.text.toString() == h }!! }
        fun at(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }
        assertTrue("niemiecki at ${at(de).toList()} stands under SUBTITLES_LANGUAGE at ${at(subtitles).toList()}, SOUNDTRACK_LANGUAGE's column at ${at(soundtrack)[0]} beside",
            at(de)[0] == at(subtitles)[0] && at(de)[1] >= at(subtitles)[1] + subtitles.height && at(soundtrack)[0] > at(de)[0])
        // The stand-in keeps the default: started again, Settings marks it.
        app.restart("languages-again").playIntro().waitFor("New on the stand-in")
        app.openMenu("Settings")
        app.waitFor("niemiecki")
        val again = find(app.current()!!.window.decorView) { it is TextView && it.text.toString() == "niemiecki" }!!
        assertTrue("the chosen language is marked after a restart", again.isActivated)
    }
}

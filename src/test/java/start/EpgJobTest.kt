package start

import android.widget.TextView
import org.junit.Assert.assertTrue
import org.threeten.bp.Duration
import org.threeten.bp.LocalTime
import org.junit.Test
import kotlin.math.abs
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J20 from the app's start, against the stand-in servers (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EpgJobTest {

    /** J20: the TV guide shows the channels' category tabs and today's grid of programmes, then the next day's; a programme opens its details. */
    @Test
    fun tvGuideShowsCategoriesAndProgrammes() {
        val app = StartApp().toMainScreen("epg")
        app.openMenu("TV guide")
        // stubs/data/catalog.json: the live channels' genres, and the news channel's hourly
        // "News Hour", which any two hours of the grid hold.
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("News", "Sport", "Music", "News Hour")))
        // The day button opens the days; the next one shows that day's grid from midnight, its date on the button.
        app.press("DPAD_CENTER")
        app.press("DPAD_DOWN")
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", "COMMON_TODAY" !in app.shown && app.shown.first().contains(Regex("\\d\\d\\.\\d\\d")))
        assertTrue("shown: ${app.shown}", app.shown.containsAll(listOf("00:00", "News Hour")))
        // Every programme stands under its start time on the time bar; one from the day before begins at the day's start.
        val left = { text: String -> IntArray(2).also { find(app.current()!!.window.decorView) { it is TextView && it.text.toString() == text }!!.getLocationOnScreen(it) }[0] }
        val midnight = left("00:00")
        val perMinute = (left("00:30") - midnight) / 30.0
        val spans = app.shown.filter { it.matches(Regex("\\d\\d:\\d\\d - \\d\\d:\\d\\d")) }.distinct()
        assertTrue("spans: $spans", "00:30 - 02:00" in spans && "23:30 - 00:30" in spans)
        for (span in spans) {
            val (from, to) = span.split(" - ").map { LocalTime.parse(it) }
            val x = if (from > to) midnight else midnight + (perMinute * from.toSecondOfDay() / 60).toInt()
            assertTrue("$span at ${left(span)}, its start at $x", abs(left(span) - x) < 16)
        }
        // The first programme of that day opens its details, which give its running time.
        app.press("DPAD_DOWN")
        app.press("DPAD_DOWN")
        val span = app.focused!!
        val (from, to) = span.split(" - ").map { LocalTime.parse(it) }
        val minutes = (Duration.between(from, to).toMinutes() + 1440) % 1440
        app.press("DPAD_CENTER")
        assertTrue("$span: ${app.shown}", app.shown.any { it.contains(Regex("^time_m $minutes\\b")) } && "COMMON_DETAILS" in app.shown)
        assertTrue("shown: ${app.shown}", "News Hour" !in app.shown)
    }
}

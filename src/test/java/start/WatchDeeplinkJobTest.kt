package start

import app.mapping.DeeplinkParser
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.draribex.mobile.tv.ui.gui.main.activity.MainActivity
import pl.draribex.mobile.tv.ui.gui.menu.MainMenuViewModel
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * J09's programme rule from the app's start, against the stand-in servers (stubs/data): a Watch deeplink, as an
 * item's urlApp reaches MainActivity when the catalog hands a banner's click on (PreviewNavigator).
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatchDeeplinkJobTest {

    /**
     * J09: a programme plays by its time (PlaybackConfigResolver): one that has not begun and one past its seven days
     * of catch-up are not played; the app shows its error instead.
     */
    @Test
    fun programmesNotBegunOrPastCatchUpShowTheirError() {
        val app = StartApp().toMainScreen("watch")
        val now = Instant.now()
        // Stand-in One's programmes (stubs/data/catalog.json): the first of the next hours that begins later, and
        // one of nine days ago.
        val notBegun = programmes(now, now.plus(6, ChronoUnit.HOURS)).first { Instant.parse(it["since"].asString).isAfter(now.plusSeconds(120)) }
        val pastCatchUp = programmes(now.minus(9, ChronoUnit.DAYS), now.minus(8, ChronoUnit.DAYS)).first()
        for (programme in listOf(notBegun, pastCatchUp)) {
            (app.current() as MainActivity).getViewModel<MainMenuViewModel>().navigationEvents.postValue(
                DeeplinkParser.parseDeeplink("\${FO_URL}deeplink/watch/program/programme,${programme["id"].asInt}")
            )
            // The app's dialog for FUTURE_ITEM and CATCHUP_NOT_AVAILABLE (ModalDialogMapper): the programme's title
            // over the generic message; no player. OK closes it.
            val title = programme["title"].asString
            assertTrue("shown: $title", app.waitFor(title, "error_generic_message").containsAll(listOf(title, "error_generic_message")))
            assertTrue("activity: ${app.current()}", app.current() is MainActivity)
            app.press("DPAD_CENTER")
            assertTrue("shown: ${app.shown}", "error_generic_message" !in app.shown)
        }
    }

    private fun programmes(since: Instant, till: Instant) =
        JsonParser.parseString(callStandIn("GET", "/api/products/lives/programmes?liveId=5001&since=$since&till=$till"))
            .asJsonArray.map { it.asJsonObject }
}

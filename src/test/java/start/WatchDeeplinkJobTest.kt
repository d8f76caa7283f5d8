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

/**
 * J09's programme rule from the app's start, against the stand-in servers (stubs/data): a Watch deeplink, as an
 * item's urlApp reaches MainActivity when the catalog hands a banner's click on (PreviewNavigator).
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatchDeeplinkJobTest {

    /** J09: a programme that has not begun is not played (PlaybackConfigResolver); the app shows its error instead. */
    @Test
    fun aProgrammeNotBegunShowsItsError() {
        val app = StartApp().toMainScreen("watch")
        // The first of Stand-in One's programmes in the next hours (stubs/data/catalog.json) that begins later.
        val later = Instant.now().plusSeconds(120)
        val programme = JsonParser.parseString(callStandIn("GET", "/api/products/lives/programmes?liveId=5001")).asJsonArray
            .map { it.asJsonObject }.first { Instant.parse(it["since"].asString).isAfter(later) }
        (app.current() as MainActivity).getViewModel<MainMenuViewModel>().navigationEvents.postValue(
            DeeplinkParser.parseDeeplink("\${FO_URL}deeplink/watch/program/programme,${programme["id"].asInt}")
        )
        // The app's dialog for FUTURE_ITEM (ModalDialogMapper): the programme's title over the generic message; no player.
        val title = programme["title"].asString
        assertTrue("shown: $title", app.waitFor(title, "error_generic_message").containsAll(listOf(title, "error_generic_message")))
        assertTrue("activity: ${app.current()}", app.current() is MainActivity)
    }
}

/*
 * Checks DeeplinkParser.parseDeeplink against the expected Destination for menu, detail and watch
 * links and for links it cannot read. Links start with the literal text ${FO_URL} or
 * ${FO_DEEPLINK_URL}, which the backslash keeps Kotlin from expanding, or with a full https
 * address.
 */
package app.mapping

import app.model.Destination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import playback.Content2.ContentType

@RunWith(RobolectricTestRunner::class)
// A unit test: a plain Application, not the app's start (AppStartTest covers that).
@Config(application = android.app.Application::class)
class DeeplinkParserTest {

    private fun parse(link: String) = DeeplinkParser.parseDeeplink(link)

    @Test
    fun menuLinksBecomeTheirDestinations() {
        assertEquals(Destination.Home, parse("\${FO_URL}deeplink/home"))
        assertEquals(Destination.Login, parse("\${FO_DEEPLINK_URL}/subscriber/login"))
        // In "drama,12" the part after the comma becomes the id, and the text before it does not
        // appear in the result.
        assertEquals(Destination.Catalog("movies", "12"), parse("\${FO_URL}deeplink/catalog/movies/drama,12"))
        // This host is accepted while other.example below is not; a catalog link with no id
        // segment gets an empty id.
        assertEquals(Destination.Catalog("kids", ""), parse("https://streaming.example/deeplink/kids"))
    }

    @Test
    fun detailLinksCarryTheTypeAndIds() {
        assertEquals(
            Destination.Detail(ContentType.VOD, "42", ""),
            parse("\${FO_URL}deeplink/detail/vod/film,42"),
        )
        // A serial link with both ids opens the episode, with the serial id second.
        assertEquals(
            Destination.Detail(ContentType.EPISODE, "9", "5"),
            parse("\${FO_URL}deeplink/detail/serial/show,5/episode,9"),
        )
        assertEquals(Destination.Watch(ContentType.OTT_LIVE, "7"), parse("\${FO_URL}deeplink/watch/live/tv,7"))
    }

    @Test
    fun linksItCannotReadStayUnknownWithTheirText() {
        assertEquals(Destination.Unknown("https://other.example/deeplink/home"), parse("https://other.example/deeplink/home"))
        assertEquals(Destination.Unknown("\${FO_URL}deeplink/subscriber/nowhere"), parse("\${FO_URL}deeplink/subscriber/nowhere"))
        // One segment more after a catalog name makes the whole link unreadable.
        assertEquals(Destination.Unknown("\${FO_URL}deeplink/kids/extra"), parse("\${FO_URL}deeplink/kids/extra"))
    }
}

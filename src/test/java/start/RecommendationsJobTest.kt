package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * J07 from the app's start, against the stand-in servers (stubs/data). The side panel's focus stays on its
 * container under Robolectric, so the recommended card is clicked as the remote's OK would click it.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecommendationsJobTest {

    /** J07: the Recommended action lists the item's recommendations, and one opens its details. */
    @Test
    fun recommendedOpensDetails() {
        val app = StartApp().toMainScreen("recommendations")
        app.press("DPAD_DOWN")
        app.press("DPAD_CENTER")
        app.pressUntil("DPAD_RIGHT", "COMMON_RECOMMENDED", max = 2)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("HEADER_MORE_LIKE_THIS").containsAll(listOf("The Silent Harbour", "Signal Lost")))
        app.clickCard("Signal Lost")
        assertTrue("shown: ${app.shown}", app.waitFor("COMMON_SEASONS_AND_EPISODES").containsAll(listOf("Signal Lost", "COMMON_SEASONS_AND_EPISODES")))
    }
}

package start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J07 from the app's start, against the stand-in servers (stubs/data), with the remote's keys. */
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
        // The focus is on the first card; Signal Lost stands beside it.
        app.pressUntil("DPAD_RIGHT", "Signal Lost", max = 1) { focusedCard }
        assertTrue("the focused card is whole on screen", app.focusWhole)
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("COMMON_SEASONS_AND_EPISODES").containsAll(listOf("Signal Lost", "COMMON_SEASONS_AND_EPISODES")))
    }
}

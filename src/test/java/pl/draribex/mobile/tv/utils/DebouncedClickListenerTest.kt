/*
 * Checks setDebouncedClickListener with a 1000 ms window, with time driven by Robolectric's shadow
 * clock.
 */
package pl.draribex.mobile.tv.utils

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// A unit test: a plain Application, not the app's start (AppStartTest covers that).
@Config(application = android.app.Application::class)
class DebouncedClickListenerTest {

    @Test
    fun clicksWithinTheWindowAreDroppedAndDoNotExtendIt() {
        val view = View(ApplicationProvider.getApplicationContext())
        var clicks = 0
        view.setDebouncedClickListener(intervalMillis = 1000) { clicks++ }
        // The first click comes five seconds in, well clear of any window that would start at time
        // zero.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))

        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        view.performClick()
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        view.performClick()

        // The clicks land at 0, 600 and 1200 ms. The second is dropped, and the third counts
        // because the window still runs from the first click, not from the dropped one.
        assertEquals(2, clicks)
    }
}

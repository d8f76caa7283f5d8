package start

import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * J01's session upkeep and its forced logout (J27) from the app's start, against the stand-in servers
 * (stubs/data), with the remote's keys.
 */
@RunWith(StartApp.Runner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi-notouch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionJobTest {

    /**
     * J01: signed in, the app keeps its HTTP session alive; when a sign-in on another device puts the session
     * over the subscriber's limit, its next keep-alive ends it and the app says so and signs out.
     */
    @Test
    fun aSessionOverTheLimitLogsOut() {
        val app = StartApp().toMainScreen("session")
        app.signIn()
        app.waitFor("New on the stand-in")
        assertEquals(0, keepAlives())
        // The first keep-alive after signing in is due in five minutes.
        app.later(Duration.ofMinutes(5))
        assertEquals(1, keepAlives())
        // The subscriber signs in on another device; the stand-in keeps one session a subscriber.
        callStandIn("POST", "/api/subscribers/sso/other/login?code=TVP123")
        // The next is due halfway to the session's end (30 minutes): the subscriber's update, then ten seconds on, the keep-alive.
        app.later(Duration.ofMinutes(15))
        app.later(Duration.ofSeconds(10))
        // The dialog over the app: its title is the string's name, which the resources hold as its text.
        assertTrue("shown: ${app.shown}", app.shown.contains("dialog_user_was_logged_out_externally"))
        // OK closes it on the main screen, signed out: the menu offers Log in again.
        app.press("DPAD_CENTER")
        assertTrue("shown: ${app.shown}", app.waitFor("Log in").contains("Log in") && "Log out" !in app.shown)
    }

    /** The keep-alives the stand-in counted over the subscriber's sessions. */
    private fun keepAlives() = Regex("\"keepAlives\":(\\d+)")
        .findAll(callStandIn("GET", "/stub/subscribers/ada@stand-in.test/httpsessions")).sumOf { it.groupValues[1].toInt() }

    /** Moves the clock of the main looper, on which Rx's delays wait, by [time]. */
    private fun StartApp.later(time: Duration) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
        show("$time later")
    }

    companion object {
        /**
         * Rx's delays (those of Schedulers.from, which the keep-alive uses, go through Schedulers.single())
         * wait on the main looper, whose clock the test moves; Rx's other work stays on its own thread. Set
         * before the app starts, as Rx keeps the scheduler it first gets.
         */
        @BeforeClass @JvmStatic
        fun rxDelaysOnTheMainLooper() = RxJavaPlugins.setSingleSchedulerHandler { single ->
            object : Scheduler() {
                val main = AndroidSchedulers.from(Looper.getMainLooper())
                override fun createWorker() = single.createWorker()
                override fun scheduleDirect(run: Runnable, delay: Long, unit: TimeUnit) =
                    if (delay > 0) main.scheduleDirect(run, delay, unit) else single.scheduleDirect(run, delay, unit)
            }
        }
    }
}

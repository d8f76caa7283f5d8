/*
 * Runs as a repeating minute tick on the fragment's handler: each run reads the server clock,
 * redraws the live progress and time left, schedules a check two seconds later, and schedules
 * itself again. The Ref holders are shared with whoever builds the runnable, so their values
 * persist across ticks. The loop stops only when goLive clears the handler. That happens once a
 * check sees less than a minute to the programme's end, after which the controls switch to live
 * and are hidden ten seconds later.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

import kotlin.jvm.internal.Ref
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import app.model.programme.Programme

/**
 * Updates the live progress and the time left once a minute; shortly before the
 * programme ends the controls switch to the live level and hide again later.
 */
class CountdownRunnable(
    val nowSeconds: Ref.LongRef,
    val elapsedSeconds: Ref.LongRef,
    val startSeconds: Long,
    val endSeconds: Long,
    val minutesLeft: Ref.IntRef,
    val fragment: PlaybackControlsFragment,
    val durationSeconds: Long,
    val programme: Programme
) : Runnable {

    override fun run() {
        // Elapsed time comes from the server clock, not a counter: start 1000 and now 1600 give
        // 600 seconds of progress.
        nowSeconds.element = ServerClock.getServerNow().toEpochSecond()
        elapsedSeconds.element = nowSeconds.element - startSeconds
        val timeUntilEnd = endSeconds - nowSeconds.element
        // The minutes left drop by one per run and are not recomputed from the clock; 5 minutes
        // are passed on as 300 seconds.
        minutesLeft.element -= 1
        val binding = fragment.binding
        binding.liveDetailsView.setProgressValues(durationSeconds.toInt(), elapsedSeconds.element.toInt())
        binding.liveDetailsView.setTimeLeft(minutesLeft.element * 60)
        // The check gets the time to the end as it was at this tick, not two seconds later.
        fragment.handler.postDelayed({ goLive(timeUntilEnd, fragment, programme) }, 2000L)
        fragment.handler.postDelayed(this, 60000L)
    }

    fun goLive(timeUntilEnd: Long, fragment: PlaybackControlsFragment, programme: Programme) {
        // Any value under 60 passes, including a negative value once the end has already gone by.
        if (timeUntilEnd.toInt() < 60) {
            // Clearing every callback on the handler also cancels the pending minute tick, which
            // ends the loop.
            fragment.handler.removeCallbacksAndMessages(null)
            fragment.hideHandler.removeCallbacksAndMessages(null)
            fragment.controlsViewModel.fetchCurrentLiveProgramme(programme.liveIndex)
            fragment.applyControlsLevel(EjectionLevel.LIVE)
            // Posted after the clear, so this hide is the one callback left on the handler.
            fragment.handler.postDelayed({ hideControls(fragment) }, 10000L)
        }
    }

    /**
     * Hides the controls in the fragment and reports the hidden level to the view model, so both
     * agree.
     */
    fun hideControls(fragment: PlaybackControlsFragment) {
        val level = EjectionLevel.HIDDEN
        fragment.applyControlsLevel(level)
        fragment.controlsViewModel.showControls(level)
    }
}

/*
 * Keeps one video session alive at a time by calling the URL-based prolong use case on a fixed
 * interval, retrying failed calls within a budget derived from the session, and passing the final
 * error to the caller's listener. Shared state is the stored session id, prolong URL, listener and
 * one composite of subscriptions. startKeepAlive2 always calls stopKeepAlive first, so starting a
 * new session cancels the previous subscription and passes the old prolong URL to the code-based
 * use case before anything new is stored.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.ott

import logging.crash.recordException
import app.error.NetworkException
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.draribex.mobile.domain.model.player.VideoSession
import pl.draribex.mobile.subscribeWithLog
import usecase2.ProlongByCodeUseCase
import usecase2.ProlongByUrlUseCase
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger

object VideoSessionKeepAlive : KoinComponent {
    /**
     * Only read by the stop log line; blank means no session is running.
     */
    private var sessionId = ""
    private var prolongUrl: String? = null
    private val disposables = CompositeDisposable()
    private val pingService: ProlongByUrlUseCase by inject()
    private val sessionService: ProlongByCodeUseCase by inject()

    private var videoSessionExpiredListener: (exeption: Throwable) -> Unit = { }

    /**
     * Reached only from the subscriber's error callback after retryWhen gives up, so the listener
     * hears at most one error per started chain.
     */
    private fun pingFailed(exeption: Throwable) {
        Logger.error("pingFailed ${exeption.message}")
        videoSessionExpiredListener.invoke(exeption)
    }

    private fun pingSuccess() {
        Logger.debug("pingSuccess")
    }

    private fun logPingError(error: Throwable, session: VideoSession) {
        // Branch order matters: the expired-session case must come before the general
        // NetworkException case, and SocketTimeoutException comes before IOException because it is
        // a subclass and would otherwise fall into the broader branch.
        when {
            error is NetworkException && error.errorType == NetworkException.ErrorType.VIDEO_SESSION_EXPIRED -> {
                // this is an expected case. do nothing.
            }

            error is NetworkException -> {
                error.recordException(
                    "VideoSession ping - unexpected network exception",
                    "session=$session",
                    error.codeAndType,
                )
            }

            error is SocketTimeoutException -> {
                error.recordException(
                    "VideoSession ping timed out (socket timeout)",
                    "session=$session",
                )
            }

            error is IOException -> {
                error.recordException(
                    "VideoSession ping failed - IOException",
                    "session=$session",
                )
            }

            else -> {
                error.recordException(
                    "VideoSession ping - unexpected exception",
                    "session=$session",
                    error::class.java.simpleName,
                )
            }
        }
    }

    fun startKeepAlive2(session: VideoSession, videoSessionExpiredListener: (exeption: Throwable) -> Unit) {
        Logger.debug("startKeepAlive() $session")
        stopKeepAlive()
        // In milliseconds, as the log below shows: a difference of 150000 logs as 2 min 30 sec.
        // prolongInterval and errorInterruptTime are in seconds.
        val timeout = session.till - session.now

        // This runs after stopKeepAlive, so an empty, zero-length or id-less session leaves
        // nothing running and stores nothing.
        if (session == VideoSession.EMPTY || timeout == 0L || session.sessionId.isBlank()) {
            return
        }

        sessionId = session.sessionId
        prolongUrl = session.prolongUrl

        this@VideoSessionKeepAlive.videoSessionExpiredListener = videoSessionExpiredListener

        Logger.debug("startKeepAlive() timeout=${timeout / 60_000} min. ${(timeout / 1_000) % 60} sec.")
        Logger.debug("startKeepAlive() prolongInterval=${session.prolongInterval / 60} min. ${session.prolongInterval % 60} sec.")
        Logger.debug("startKeepAlive() errorInterruptTime=${session.errorInterruptTime / 60} min. ${session.errorInterruptTime % 60} sec.")

        // Integer division: 300 and 60 give 5, and 90 and 60 give 1. Any errorInterruptTime below
        // the interval gives 0, so the first failure is final.
        val maxRetry: Int = session.errorInterruptTime / session.prolongInterval // attempts
        val retryDelayInSec: Long = session.prolongInterval.toLong()

        // Held outside the chain, so it survives each resubscription that retryWhen triggers.
        val retryCounter = AtomicInteger()

        Logger.debug("params: maxRetry=$maxRetry")

        // The interval emits immediately; the first tick is skipped so the first ping waits one interval.
        var isFirstSkipped = false
        // retryWhen resubscribes from here. Because isFirstSkipped stays true, a restarted
        // interval pings on its immediate tick, right after the retry delay.
        val disposable = Observable.interval(0L, session.prolongInterval.toLong(), TimeUnit.SECONDS)
            .flatMapCompletable {
                if (isFirstSkipped) {
                    // The counter is reset after every successful ping, so the retry budget applies
                    // to consecutive failures rather than to the whole session.
                    prolongUrl?.let { pingService.execute(it).doOnComplete { retryCounter.set(0) } } ?: Completable.complete()
                } else {
                    isFirstSkipped = true
                    Completable.complete()
                }
            }
            .retryWhen { thObservable ->
                thObservable.flatMap { error ->
                    Logger.error("retry: exception: ${error::class.java.name} tries: $retryCounter / $maxRetry")
                    // getAndIncrement returns the previous count. With maxRetry 5, failures seen
                    // at counts 0 through 4 are retried, and the sixth consecutive failure ends
                    // the chain.
                    val attemptsTillNow = retryCounter.andIncrement
                    if (attemptsTillNow >= maxRetry) {
                        Logger.error("retry: attempts till now: $retryCounter / $maxRetry")
                        logPingError(error, session)
                        // Ends the retry loop, so the error reaches pingFailed through the
                        // subscriber's error callback.
                        Flowable.error(error)
                    } else {
                        when {
                            error is TimeoutException || error is IOException -> {
                                Logger.error("retry: due to exception: ${error::class.java.simpleName} next attempt: ${retryDelayInSec / 4} sec. ")
                                // A quarter of the interval in whole seconds: 60 gives 15 s, and
                                // any interval under 4 s gives no wait.
                                Flowable.timer(retryDelayInSec / 4, TimeUnit.SECONDS)
                            }

                            // Stops at once whatever budget remains; the counter has already been
                            // incremented.
                            error is NetworkException && error.isClientError -> {
                                Logger.error("retry: no retry: exception ${error::class.java.simpleName} stops!")
                                logPingError(error, session)
                                Flowable.error(error)
                            }

                            else -> {
                                Logger.error("retry: default behavior: stats: $retryCounter / $maxRetry")
                                // Covers everything else, including NetworkExceptions that are not
                                // client errors, with a full-interval wait.
                                Flowable.timer(retryDelayInSec, TimeUnit.SECONDS)
                            }
                        }
                    }
                }
            }
            .subscribe(
                { pingSuccess() },
                { pingFailed(it) },
            )
        // Keeping it in the composite lets stopKeepAlive cancel both the interval and any pending
        // retry timer.
        disposable.addTo(disposables)
    }

    fun stopKeepAlive() {
        Logger.debug("stop $sessionId")

        videoSessionExpiredListener = { }
        // clear rather than dispose keeps the composite usable for the next start on this
        // singleton.
        disposables.clear()
        // prolongUrl is set only by a successful start, and is cleared below, so the closing call
        // is sent at most once per started session.
        prolongUrl?.let {
            // Not added to disposables, so the next clear does not cancel this call.
            sessionService.execute(it)
                .subscribeWithLog()
        }
        sessionId = ""
        prolongUrl = null
    }
}

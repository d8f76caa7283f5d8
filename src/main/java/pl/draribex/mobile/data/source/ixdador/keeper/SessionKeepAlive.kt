package pl.draribex.mobile.data.source.ixdador.keeper

import app.error.NetworkException
import app.network.errors.mapSingleErrors
import app.remote.IxdaDorApi
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.min
import pl.draribex.mobile.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.mobile.data.source.ixdador.service.pojo.login.SubscriberDetailPojo.HttpSessionPojo
import pl.draribex.mobile.domain.ConsentFlags
import pl.draribex.mobile.domain.ConsentManager
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionUpdateUseCase

/**
 * Keeps the server session alive by periodically refreshing the HTTP session.
 *
 * Lifecycle:
 * - [start] starts the keep-alive loop if necessary and updates the session error handler.
 * - [stop] stops scheduled work and clears the error handler.
 */
object SessionKeepAlive: KoinComponent, ConsentManager {

    private val sessionApi: IxdaDorApi by inject()

    private val serverTimeDao: ServerTimeDao by inject()

    private val sessionInteractor: GetSubscriptionUpdateUseCase by inject()

    private val disposables = CompositeDisposable()

    private val retryDelays = arrayOf(
        1_000,
        60_000,
        180_000,
        300_000,
        600_000,
        900_000
    )

    private var errorHandler: (Throwable) -> Unit = {}

    private var retryCount = 0

    private var isRunning = false

    private var generation = 0

    /**
     * Timers and subscriptions share this one thread, so scheduled work runs one task at a time.
     */
    private val ioSchedulers = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Starts the keep-alive loop if it is not already running.
     *
     * Calling [start] while running does not restart the loop, but replaces the error
     * handler so newly provided callers receive future terminal session errors.
     *
     * @param config configuration of the first heartbeat.
     * @param errorHandler callback used for non-retriable session errors.
     */
    @Synchronized
    override fun update(config: ConsentFlags, errorHandler: (Throwable?) -> Unit) {
        Timber.d("start()")
        // Replaced even when already running, so the latest caller gets terminal errors.
        this.errorHandler = errorHandler
        if (!isRunning) {
            isRunning = true
            Timber.d("start() - fresh start")
            retryCount = 0
            scheduleNextHeartbeat(config, heartbeatInterval(config.firstFlag), isSessionStart = true)
        } else {
            Timber.d("start() - already started")
        }
    }

    /**
     * Delay before the first heartbeat.
     *
     * @param canManage first flag of the configuration.
     * @return five minutes when the flag is set, ten seconds otherwise, in milliseconds.
     */
    fun heartbeatInterval(canManage: Boolean): Long {
        return if(canManage) 300_000L else 10_000L
    }

    /**
     * Builds the delayed session refresh request.
     *
     * When either flag is set, the HTTP session is refreshed after the delay. Otherwise, after the
     * delay, the subscription update runs together with a session refresh that waits ten more
     * seconds, and the refreshed session is emitted once both have finished.
     *
     * @param consentFlags configuration used for the request shape.
     * @param delayMillis delay applied before the request starts.
     * @return session response source.
     */
    fun buildSessionRequest(consentFlags: ConsentFlags, delayMillis: Long): Single<HttpSessionPojo> {
        return if (consentFlags.firstFlag || consentFlags.secondFlag) {
            Single.timer(delayMillis, TimeUnit.MILLISECONDS, ioSchedulers).flatMap {
                sessionApi.refreshHttpSession()
            }.mapSingleErrors()
        } else {
            Single.timer(delayMillis, TimeUnit.MILLISECONDS, ioSchedulers).flatMap {
                // Zip emits only after both sources succeed. An error in either one fails the
                // whole request, and the placeholder result is discarded.
                Single.zip(
                    sessionInteractor.getSubscriptionUpdate()
                        .toSingle { "RESULT" },
                    Single.timer(10, TimeUnit.SECONDS, ioSchedulers).flatMap {
                        sessionApi.refreshHttpSession()
                    }.mapSingleErrors(),
                    BiFunction { _: String, httpSession: HttpSessionPojo -> httpSession }
                )
            }.subscribeOn(ioSchedulers)
        }
    }

    private fun scheduleNextHeartbeat(
        config: ConsentFlags,
        millis: Long,
        isSessionStart: Boolean = false
    ) {
        // Split for the log only: 330 000 ms is logged as 5min 30sec.
        val seconds = millis / 1000
        Timber.d("scheduleNextHeartbeat next=${seconds / 60}min ${seconds % 60}sec")

        val gen = generation
        buildSessionRequest(config, millis)
            .subscribeOn(ioSchedulers)
            .subscribe(
                { synchronized(this) { if (gen == generation) updateSessionSuccess(it) } },
                { synchronized(this) { if (gen == generation) updateSessionError(config, it, isSessionStart) } }
            ).addTo(disposables)
    }

    private fun updateSessionSuccess(httpSession: HttpSessionPojo) {
        Timber.d("updateSessionSuccess ${httpSession.till}")
        // A success resets the back-off, so the next failure waits 1 000 ms again.
        retryCount = 0
        // Stored before the expiry calculation below reads currentTimeInMillis.
        httpSession.now?.let { now -> serverTimeDao.updateServerTime(now) }
        // The next heartbeat runs halfway to the session expiry.
        httpSession.till?.let { till ->
            val next = (till - serverTimeDao.currentTimeInMillis()) / 2
            // Later heartbeats always use the no-flags request shape, so each one also runs the
            // subscription update and adds ten seconds before the refresh.
            scheduleNextHeartbeat(ConsentFlags(false, false), next)
        }
    }

    private fun updateSessionError(config: ConsentFlags, error: Throwable, isSessionStart: Boolean) {
        Timber.i("updateSessionError ${error.javaClass.simpleName} ${error.message} isRunning=$isRunning")

        // Everything except a client error is retried with a growing delay.
        val shouldRetry = error is SocketTimeoutException ||
                error is UnknownHostException ||
                error is NoRouteToHostException ||
                error is NetworkException && error.isServerError ||
                error is NetworkException && error.errorType == NetworkException.ErrorType.HTTP_SESSION_EXPIRED && isSessionStart ||
                !(error is NetworkException && error.isClientError)

        if (shouldRetry) {
            retryCount += 1
            // Retry n uses delay n, capped at the last entry: retry 1 waits 1 000 ms, retry 3
            // waits 180 000 ms, and retry 6 and later all wait 900 000 ms.
            val retryDelay = retryDelays[min(retryCount, retryDelays.size) - 1].toLong()
            Timber.i("updateSessionError - retry ($retryCount) after ${retryDelay}ms")
            scheduleNextHeartbeat(config, retryDelay)
        } else {
            Timber.i("updateSessionError - propagating error and stopping keep-alive")
            // Cleared so a later start() begins fresh with retryCount reset.
            isRunning = false
            errorHandler.invoke(error)
        }
    }

    /**
     * Stops future heartbeats and clears the current error handler.
     *
     * Terminal keep-alive failures after stop are ignored and are not forwarded to callers.
     */
    @Synchronized
    override fun stop() {
        Timber.d("stop() isRunning=$isRunning")
        generation += 1
        isRunning = false
        errorHandler = {}
        // Disposes any pending timer or request. clear() rather than dispose() keeps the container
        // usable after a later start().
        disposables.clear()
    }
}

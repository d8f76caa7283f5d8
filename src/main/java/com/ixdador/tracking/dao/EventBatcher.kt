/*
 * Buffers tracking events for the current session and posts them in batches, and each batch waits
 * for the session's init request. startSession creates a CompletableSubject that completes or
 * fails with the init post. Every batch send is chained on it with andThen. addEvent flushes once
 * the buffer holds BATCH_COUNT events. After endSession, each new event is flushed at once.
 */
package com.ixdador.tracking.dao

import android.net.Uri
import android.os.SystemClock
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.TimeUnit
import logging.Logger
import app.session.SessionConfig
import events.TrackingEvent
import remote.RemoteService
import app.rx.subscribeLogged
import session.SessionInitData

internal class EventBatcher(private val remoteService: RemoteService) {
    private var sessionInitData: SessionInitData? = null
    private var sessionConfig: SessionConfig? = null
    private val pendingEvents = arrayListOf<TrackingEvent>()
    private var sessionStartTime = 0L
    private var sessionEnded = false

    private lateinit var sessionInitCompletable: CompletableSubject

    companion object {
        /**
         * The check runs before appending, so the 21st event flushes the first 20, and each batch
         * carries 20.
         */
        const val BATCH_COUNT = 20
    }

    fun startSession(sessionInitData: SessionInitData, sessionConfig: SessionConfig): Completable {
        Logger.debug("Tracking: Session start")
        if (pendingEvents.isNotEmpty()) {
            Logger.warn("Tracking event buffer not empty on session start. sessionId=${this.sessionInitData?.sessionId} events=$pendingEvents")
            flushEvents().subscribeLogged()
        }
        sessionEnded = false
        this.sessionInitData = sessionInitData
        this.sessionConfig = sessionConfig
        sessionStartTime = SystemClock.elapsedRealtime()
        // The local reference lets the callbacks below signal this session's subject even after a
        // later startSession replaces the field.
        val thisSessionInitCompletable = CompletableSubject.create()
        sessionInitCompletable = thisSessionInitCompletable
        return remoteService
            .postSessionInit(
                Uri.parse(sessionConfig.trackingServiceUrl).buildUpon().appendPath("init.gif")
                    .build().toString(),
                sessionInitData.sessionId,
                sessionInitData.appId,
                sessionInitData.appVersion,
                sessionInitData.deviceId,
                sessionInitData.deviceModel,
                sessionInitData.osVersion,
                sessionInitData.locale,
                sessionInitData.timezone,
                sessionInitData.screenWidth,
                sessionInitData.screenHeight,
                sessionInitData.networkType,
                sessionInitData.carrier,
                sessionInitData.language,
                sessionInitData.country,
                sessionInitData.region,
                sessionInitData.advertisingId,
                sessionInitData.installSource,
                sessionInitData.installTime,
                sessionInitData.firstRun,
                sessionInitData.packageName,
                sessionInitData.buildNumber,
                sessionInitData.uptime
            )
            .doOnComplete {
                thisSessionInitCompletable.onComplete()
            }
            .doOnSubscribe {
                Logger.debug("Init request sent ${sessionInitData.sessionId}")
            }
            .delay(sessionConfig.timeoutSeconds ?: 0L, TimeUnit.SECONDS)
            .doOnError { t ->
                Logger.e(t)
                // A failed init fails the subject, so every batch chained on it fails too.
                thisSessionInitCompletable.onError(t)
            }
            .subscribeOn(Schedulers.io())
    }

    fun addEvent(event: TrackingEvent): Completable {
        Logger.debug("add $event")
        // Events added before the first startSession are rejected; after that, sessionInitData
        // stays set, even past endSession.
        if (sessionInitData == null) {
            return Completable.error(IllegalStateException(
                "Tracking session must be initialized before adding events"
            ))
        }

        if (pendingEvents.size >= BATCH_COUNT) {
            // The flush only happens once init has completed or something already waits on the
            // subject; otherwise the buffer grows past BATCH_COUNT.
            if (sessionInitCompletable.hasObservers() || sessionInitCompletable.hasComplete()) {
                flushEvents().subscribeLogged()
            }
        }

        pendingEvents.add(event)

        return if (sessionEnded) {
            Logger.warn("Tracking added event after session end. sessionId=${sessionInitData?.sessionId} event=$event")
            flushEvents()
        } else {
            Completable.complete()
        }
    }

    /**
     * Marks the session ended and sends what it still holds; events added later go out one by one.
     */
    fun endSession(): Completable {
        sessionEnded = true
        return flushEvents()
    }

    private fun flushEvents(): Completable {
        return Completable.defer {
            // The buffer is copied and cleared when the deferred Completable is subscribed, not
            // when flushEvents is called.
            val events = pendingEvents.toList()
            pendingEvents.clear()
            sendEvents(events)
        }
    }

    /**
     * The elapsed value is sent in whole seconds since startSession, so 61500 ms becomes 61.
     */
    private fun sendEvents(events: List<TrackingEvent>): Completable {
        val data = sessionInitData ?: return Completable.error(IllegalStateException(
            "Tracking session must be initialized before sending events"
        ))
        // With an empty buffer no request is made, so an endSession with nothing pending posts
        // nothing.
        if (events.isEmpty()) {
            return Completable.complete()
        }

        // The subject is read when this method runs; if init has already completed, the post goes
        // out at once.
        return sessionInitCompletable.andThen(
                remoteService
                    .postEvents(
                        Uri.parse(sessionConfig?.trackingServiceUrl).buildUpon()
                            .appendPath("events.gif")
                            .build().toString(),
                        data.sessionId,
                        data.appVersion,
                        data.uptime,
                        ((SystemClock.elapsedRealtime() - sessionStartTime) / 1000).toInt(),
                        RemoteService.serialize(events)
                    ).doOnError {
                        Logger.e(it)
                    }
        ).subscribeOn(Schedulers.io())
    }
}

/*
 * Manages tracking sessions through three use cases that init assigns, so init must run before any
 * other call. startSession subscribes the start use case and registers a ContentLoader under the
 * session id. That loader gets a callback that calls endSession itself. Only the latest start
 * subscription is kept, along with its id. endSession disposes that subscription if the ids match,
 * refreshes and removes the loader, and sends the end request.
 */
package com.ixdador.tracking

import android.content.Context
import app.di2.ServiceModule
import io.reactivex.disposables.Disposable
import app.loader.ContentLoader
import logging.Logger
import app.session.SessionConfig
import events.TrackingEvent
import app.player.PlayerInfo
import app.device.DeviceInfo
import app.rx.subscribeLogged
import com.ixdador.tracking.usecase.AddEventUseCase
import com.ixdador.tracking.usecase.EndSessionUseCase
import com.ixdador.tracking.usecase.StartSessionUseCase

open class SessionTracker {
    protected val listeners: MutableMap<String, ContentLoader?> = mutableMapOf()
    protected open lateinit var startSessionUseCase: StartSessionUseCase
    protected open lateinit var endSessionUseCase: EndSessionUseCase
    protected open lateinit var addEventUseCase: AddEventUseCase

    private var sessionJob: Disposable? = null
    private var sessionJobId: String? = null

    open fun endSession(sessionId: String) {
        // Only one start job is held, so this disposes the latest start request only when it
        // belongs to the passed sessionId.
        sessionJob?.takeIf { sessionJobId == sessionId }?.apply {
            if (!isDisposed) {
                Logger.debug("Disposing previous session " + sessionId)
                dispose()
            }
        }

        onPrepare()

        // For an unknown or already ended id this returns here, so a second endSession, such as
        // from the loader's callback, sends no second end request.
        if (!listeners.containsKey(sessionId)) { 
            return
        }

        listeners[sessionId]?.refresh()
        listeners.remove(sessionId)
        endSessionUseCase.execute(sessionId).subscribeLogged()
    }

    open fun trackEvent(event: TrackingEvent, sessionId: String) {
        onPrepare()
        addEventUseCase.execute(event, sessionId).subscribeLogged()
    }

    open fun init(
        appContext: Context,
        appInfoProvider: PlayerInfo,
        deviceInfoProvider: DeviceInfo
    ) {
        startSessionUseCase = ServiceModule.getInfoRepository(appInfoProvider, deviceInfoProvider)
        endSessionUseCase = ServiceModule.getSecondaryRepository()
        addEventUseCase = ServiceModule.getPrimaryRepository()
    }

    open fun startSession(
        sessionConfig: SessionConfig,
        tracker: ContentLoader?
    ): String {
        onPrepare()
        val sessionId = sessionConfig.sessionId
        sessionJob = startSessionUseCase.execute(sessionConfig).subscribeLogged()
        sessionJobId = sessionId
        tracker?.load(sessionConfig) { endSession(sessionId) }
        // A null tracker is still stored, so containsKey later matches and the end request is
        // still sent.
        listeners[sessionId] = tracker
        return sessionId
    }

    fun onPrepare() {

    }
}

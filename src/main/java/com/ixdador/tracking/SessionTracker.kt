package com.ixdador.tracking

import android.content.Context
import app.di2.ServiceModule
import io.reactivex.disposables.Disposable
import app.loader.ContentLoader
import logging.Logger
import model.SessionConfig
import model.TrackingEvent
import provider.AppInfoProvider
import pl.draribex.mobile.device.DeviceInfoProvider
import app.rx.subscribeLogged
import usecase.AddEventUseCase
import usecase.EndSessionUseCase
import usecase.StartSessionUseCase

/**
 * Maps each session id to the loader given at start. The lateinit use cases must be set by init()
 * before any other call, or access throws.
 */
open class SessionTracker {
    protected val listeners: MutableMap<String, ContentLoader?> = mutableMapOf()
    protected open lateinit var startSessionUseCase: StartSessionUseCase
    protected open lateinit var endSessionUseCase: EndSessionUseCase
    protected open lateinit var addEventUseCase: AddEventUseCase

    private var sessionJob: Disposable? = null

    open fun endSession(sessionId: String) {
        // Only one start job is held, so this disposes the latest start request whatever sessionId
        // is passed.
        sessionJob?.apply {
            if (!isDisposed) {
                Logger.debug("Disposing previous session " + sessionId)
                dispose()
            }
        }

        onPrepare()

        // Unknown or already-ended ids stop here, so a repeated end call sends nothing.
        if (!listeners.containsKey(sessionId)) { 
            return
        }

        listeners[sessionId]?.refresh()
        listeners.remove(sessionId)
        subscribeLogged(endSessionUseCase.execute(sessionId))
    }

    open fun trackEvent(event: TrackingEvent, sessionId: String) {
        onPrepare()
        subscribeLogged(addEventUseCase.execute(event, sessionId))
    }

    open fun init(
        appContext: Context,
        appInfoProvider: AppInfoProvider,
        deviceInfoProvider: DeviceInfoProvider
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
        sessionJob = subscribeLogged(startSessionUseCase.execute(sessionConfig))
        // If the loader calls back synchronously, the map entry below is not yet stored, so that
        // end call returns early.
        tracker?.load(sessionConfig) { endSession(sessionId) }
        listeners[sessionId] = tracker
        return sessionId
    }

    fun onPrepare() {

    }
}

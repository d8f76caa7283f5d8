package app.datastore

import app.session.SessionConfig
import events.TrackingEvent
import io.reactivex.Completable
import session.SessionInitData

/**
 * Holds the events of the playback tracking session and sends them to the tracking service.
 */
interface Storage {
    fun startSession(sessionInitData: SessionInitData, sessionConfig: SessionConfig): Completable

    fun addEvent(event: TrackingEvent, sessionId: String): Completable

    fun endSession(sessionId: String): Completable
}

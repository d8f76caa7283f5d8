package app.datastore

import app.session.SessionConfig
import com.ixdador.tracking.dao.EventBatcher
import events.TrackingEvent
import io.reactivex.Completable
import remote.RemoteService
import session.SessionInitData

/**
 * One EventBatcher serves the sessions one after another: a new session flushes what the previous
 * one left. The session id is only used by the batcher's own state.
 */
class StorageImpl(remoteService: RemoteService) : Storage {

    private val eventBatcher = EventBatcher(remoteService)

    override fun startSession(sessionInitData: SessionInitData, sessionConfig: SessionConfig): Completable =
        eventBatcher.startSession(sessionInitData, sessionConfig)

    override fun addEvent(event: TrackingEvent, sessionId: String): Completable =
        eventBatcher.addEvent(event)

    override fun endSession(sessionId: String): Completable =
        eventBatcher.endSession()
}

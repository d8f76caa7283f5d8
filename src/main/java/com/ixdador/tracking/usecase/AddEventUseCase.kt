package com.ixdador.tracking.usecase

import app.datastore.Storage
import events.TrackingEvent
import io.reactivex.Completable

/**
 * Adds an event to the tracking session; it is sent with the next batch.
 */
class AddEventUseCase(private val storage: Storage) {

    fun execute(event: TrackingEvent, sessionId: String): Completable =
        storage.addEvent(event, sessionId)
}

package com.ixdador.tracking.usecase

import app.datastore.Storage
import io.reactivex.Completable

/**
 * Ends the tracking session and sends the events it still holds.
 */
class EndSessionUseCase(private val storage: Storage) {

    fun execute(sessionId: String): Completable = storage.endSession(sessionId)
}

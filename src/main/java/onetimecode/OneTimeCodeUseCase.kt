package onetimecode

import app.model.OtCode
import io.reactivex.Single
import repository.SessionApi

/**
 * Asks the backend for a new one-time code to show on the login screen.
 */
class OneTimeCodeUseCase(private val sessionApi: SessionApi) {

    fun execute(): Single<OtCode> = sessionApi.currentUser
}

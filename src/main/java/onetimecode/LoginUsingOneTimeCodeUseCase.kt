package onetimecode

import app.model.OtCode
import io.reactivex.Observable
import repository.SessionApi

/**
 * Checks whether the one-time code was confirmed on another device, which logs this one in.
 */
class LoginUsingOneTimeCodeUseCase(private val sessionApi: SessionApi) {

    fun execute(otCode: OtCode): Observable<OtCode.OtCodeStatus> = sessionApi.getDetails(otCode)
}

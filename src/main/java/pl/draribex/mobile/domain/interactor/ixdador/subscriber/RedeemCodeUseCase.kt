/*
 * Redeems a code by passing it straight to SessionApi.changePassword and returning that call's
 * ResultCode Single.
 */
package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import app.result.ResultCode
import repository.SessionApi
import io.reactivex.Single

class RedeemCodeUseCase(private val repo: SessionApi) {

    fun redeemCode(code: String): Single<ResultCode> {
        return repo.changePassword(code)
    }
}

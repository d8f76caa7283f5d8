/*
 * Builds a CheckPaidAccess from the scope's unqualified FavoriteApi and TrackLoginStateUseCase.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.CheckPaidAccess
import repository.FavoriteApi

object PaymentsStatusFactory : BiMapper<Scope, ParametersHolder, CheckPaidAccess> {
    /**
     * FavoriteApi goes first and TrackLoginStateUseCase second, matching the constructor's
     * positional order. Nothing is read from the ParametersHolder.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): CheckPaidAccess =
        CheckPaidAccess(
            scope.get(FavoriteApi::class, null, null),
            scope.get(TrackLoginStateUseCase::class, null, null)
        )
}

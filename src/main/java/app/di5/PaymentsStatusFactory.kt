package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.payments.CheckPaidAccess
import repository.FavoriteApi

object PaymentsStatusFactory : BiMapper<Scope, DefinitionParameters, CheckPaidAccess> {
    /**
     * CheckPaidAccess takes FavoriteApi, then TrackLoginStateUseCase. Both are resolved
     * unqualified, left to right, on every call.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): CheckPaidAccess =
        CheckPaidAccess(
            scope.get(FavoriteApi::class, null, null),
            scope.get(TrackLoginStateUseCase::class, null, null)
        )
}

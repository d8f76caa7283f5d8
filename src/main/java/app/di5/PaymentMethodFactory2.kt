package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaidHistoryUseCase
import repository.ProfileListApi

/**
 * GetPaidHistoryUseCase is built from the unnamed ProfileListApi. Each call returns a new use
 * case.
 */
object PaymentMethodFactory2 : BiMapper<Scope, DefinitionParameters, GetPaidHistoryUseCase> {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): GetPaidHistoryUseCase =
        GetPaidHistoryUseCase(scope.get(ProfileListApi::class, null, null))
}

/*
 * Builds a GetPaidHistoryUseCase backed by the unqualified ProfileListApi from the given scope.
 * The ParametersHolder is not read, and a missing ProfileListApi definition makes Koin throw.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaidHistoryUseCase
import repository.ProfileListApi

object PaymentMethodFactory2 : BiMapper<Scope, ParametersHolder, GetPaidHistoryUseCase> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): GetPaidHistoryUseCase =
        GetPaidHistoryUseCase(scope.get(ProfileListApi::class, null, null))
}

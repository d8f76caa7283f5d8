package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPaymentsPageUseCase

/**
 * Builds GetPaymentsPageUseCase on the paged items API, returning a new instance on each call.
 */
object PaymentsFactory2 : BiMapper<Scope, DefinitionParameters, GetPaymentsPageUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = GetPaymentsPageUseCase(
            itemsPagedApi = scope.get()
    )
}

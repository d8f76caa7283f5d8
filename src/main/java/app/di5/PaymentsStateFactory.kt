package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.payments.GetPurchasesUseCase

/**
 * Builds GetPurchasesUseCase from the paged items API resolved in the scope.
 */
object PaymentsStateFactory : BiMapper<Scope, DefinitionParameters, GetPurchasesUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = GetPurchasesUseCase(
        itemsPagedApi = scope.get()
    )
}

package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.purchased.FilterPurchasedPaymentsUseCase

internal object PurchasedProductsFactory : Function2<Scope, DefinitionParameters, FilterPurchasedPaymentsUseCase> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : FilterPurchasedPaymentsUseCase {
		// Resolved at call time, so the scope must already define the needed type.
		return FilterPurchasedPaymentsUseCase(scope.get())

	}
}

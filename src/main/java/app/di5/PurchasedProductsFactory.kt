/*
 * Builds a FilterPurchasedPaymentsUseCase from a single dependency resolved out of the Koin scope;
 * nothing from the ParametersHolder is used.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.purchased.FilterPurchasedPaymentsUseCase

internal object PurchasedProductsFactory : Function2<Scope, ParametersHolder, FilterPurchasedPaymentsUseCase> {
	override fun invoke(scope: Scope, params: ParametersHolder) : FilterPurchasedPaymentsUseCase {
		return FilterPurchasedPaymentsUseCase(scope.get())

	}
}

/*
 * Creates a GetLiveByIdUseCase with two scope-resolved dependencies; as an object implementing
 * Function2, it matches Koin's definition signature directly.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.live.GetLiveByIdUseCase

internal object LiveProductDetailFactory : Function2<Scope, ParametersHolder, GetLiveByIdUseCase> {
	override fun invoke(scope: Scope, params: ParametersHolder) : GetLiveByIdUseCase {
		return GetLiveByIdUseCase(scope.get(), scope.get())

	}
}

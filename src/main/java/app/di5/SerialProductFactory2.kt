/*
 * Creates a SerialEpisodeInteractor from three scope-resolved dependencies; the object holds no
 * state and only forwards Koin lookups into the constructor.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.SerialEpisodeInteractor

internal object SerialProductFactory2 : Function2<Scope, ParametersHolder, SerialEpisodeInteractor> {
	override fun invoke(scope: Scope, params: ParametersHolder) : SerialEpisodeInteractor {
		return SerialEpisodeInteractor(scope.get(), scope.get(), scope.get())

	}
}

package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.SerialEpisodeInteractor

internal object SerialProductFactory2 : Function2<Scope, DefinitionParameters, SerialEpisodeInteractor> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : SerialEpisodeInteractor {
		// Builds a new SerialEpisodeInteractor from three collaborators looked up in the scope.
		return SerialEpisodeInteractor(scope.get(), scope.get(), scope.get())

	}
}

package app.di5

import app.factory.DefinitionParameters
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSerialSeasonEpisodesUseCase

internal object SerialEpisodeFactory : Function2<Scope, DefinitionParameters, GetSerialSeasonEpisodesUseCase> {
	override fun invoke(scope: Scope, params: DefinitionParameters) : GetSerialSeasonEpisodesUseCase {
		// If either constructor parameter's type lacks a definition in the scope, creation throws
		// here.
		return GetSerialSeasonEpisodesUseCase(scope.get(), scope.get())

	}
}

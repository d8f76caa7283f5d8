/*
 * Builds a GetSerialSeasonEpisodesUseCase from two scope lookups, each typed by the constructor
 * parameter in its position; the ParametersHolder stays unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSerialSeasonEpisodesUseCase

internal object SerialEpisodeFactory : Function2<Scope, ParametersHolder, GetSerialSeasonEpisodesUseCase> {
	override fun invoke(scope: Scope, params: ParametersHolder) : GetSerialSeasonEpisodesUseCase {
		return GetSerialSeasonEpisodesUseCase(scope.get(), scope.get())

	}
}

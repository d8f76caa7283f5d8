/*
 * Builds a TrackMainLogoUseCase around a styleRepo resolved from the given scope; the
 * ParametersHolder argument exists only to fit the BiMapper signature.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackMainLogoUseCase

object IxdaDorInteractorFactory3 : BiMapper<Scope, ParametersHolder, TrackMainLogoUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = TrackMainLogoUseCase(
            styleRepo = scope.get()
    )
}

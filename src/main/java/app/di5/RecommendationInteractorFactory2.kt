/*
 * Constructs RecommendationUseCase from three dependencies fetched from the Koin scope, each
 * lookup typed by its constructor parameter; whether those are shared instances depends on their
 * definitions.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.recommendation.RecommendationUseCase

object RecommendationInteractorFactory2: BiMapper<Scope, ParametersHolder, RecommendationUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): RecommendationUseCase {
        return RecommendationUseCase(scope.get(), scope.get(), scope.get())
    }
}

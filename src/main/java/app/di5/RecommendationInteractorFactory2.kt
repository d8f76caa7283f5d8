package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.recommendation.RecommendationUseCase

object RecommendationInteractorFactory2: BiMapper<Scope, DefinitionParameters, RecommendationUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RecommendationUseCase {
        // Types are inferred from the constructor, so reordering its three parameters needs no
        // edit here.
        return RecommendationUseCase(scope.get(), scope.get(), scope.get())
    }
}

package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.GetSearchResultsByMaxRatingUseCase

/**
 * Builds GetSearchResultsByMaxRatingUseCase from the paged search API and the feature delegate in
 * the scope.
 */
object SearchResultsFactory2 : BiMapper<Scope, DefinitionParameters, GetSearchResultsByMaxRatingUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = GetSearchResultsByMaxRatingUseCase(
            searchPagedApi = scope.get(),
            featureDelegate = scope.get()
    )
}

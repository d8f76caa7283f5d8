package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchHistoryApiInfoUseCase

/**
 * Builds SearchHistoryApiInfoUseCase from the sessionApi resolved in the scope at call time.
 */
object SearchQueryFactory : BiMapper<Scope, DefinitionParameters, SearchHistoryApiInfoUseCase> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = SearchHistoryApiInfoUseCase(
            sessionApi = scope.get()
    )
}

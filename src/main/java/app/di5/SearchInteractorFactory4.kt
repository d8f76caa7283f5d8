package app.di5

import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.EmptySearchRepository

/**
 * Each argument is resolved by its parameter type from the scope, and Koin throws if any one is
 * not defined.
 */
object SearchInteractorFactory4 : BiMapper<Scope, DefinitionParameters, EmptySearchRepository> {
    override fun map(scope: Scope, parameters: DefinitionParameters) = EmptySearchRepository(
        searchPagedApi = scope.get(),
        featureDelegate = scope.get(),
        getProgramsByLivesIdUseCase = scope.get()
    )
}

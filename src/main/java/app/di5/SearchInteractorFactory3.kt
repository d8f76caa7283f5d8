package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchCountsUseCase

/**
 * Builds SearchCountsUseCase; both constructor arguments are resolved from the scope by parameter
 * type.
 */
object SearchInteractorFactory3: BiMapper<Scope, DefinitionParameters, SearchCountsUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SearchCountsUseCase {
        return SearchCountsUseCase(scope.get(), scope.get())
    }
}

package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchInteractor

object SearchResultsFactory: BiMapper<Scope, DefinitionParameters, SearchInteractor> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SearchInteractor {
        // Five dependencies resolved by inferred type; the first one without a definition makes
        // Koin throw.
        return SearchInteractor(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}

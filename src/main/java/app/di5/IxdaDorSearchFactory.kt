/*
 * Builds SearchPagedUseCase from two unqualified definitions: SearchPagedApi as the search
 * repository and ProfileCountProvider as getMaxRatingProfileUseCase.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.SearchPagedUseCase
import profile.ProfileCountProvider
import repository.SearchPagedApi

internal object IxdaDorSearchFactory : BiMapper<Scope, ParametersHolder, SearchPagedUseCase> {
    /**
     * SearchPagedApi is resolved first. A missing definition for either type throws before the use
     * case exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SearchPagedUseCase =
        SearchPagedUseCase(searchRepo = scope.get(SearchPagedApi::class, null, null), getMaxRatingProfileUseCase = scope.get(ProfileCountProvider::class, null, null))
}

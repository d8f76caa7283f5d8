/*
 * Creates an EmptySearchRepository from a repo, a max-rating profile use case and a
 * programs-by-lives use case, each resolved from the scope, with the parameters holder unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.EmptySearchRepository

object SearchInteractorFactory4 : BiMapper<Scope, ParametersHolder, EmptySearchRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = EmptySearchRepository(
        repo = scope.get(),
        getMaxRatingProfileUseCase = scope.get(),
        getProgramsByLivesIdUseCase = scope.get()
    )
}

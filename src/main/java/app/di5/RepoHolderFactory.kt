package app.di5

import factory.FactoryParams
import app.interactor.RepoHolder
import mapping.BiMapper
import org.koin.core.scope.Scope
import repository.ActionApi

/**
 * Builds RepoHolder from the unqualified ActionApi definition in the given scope.
 */
internal object RepoHolderFactory : BiMapper<Scope, FactoryParams, RepoHolder> {
    override fun invoke(scope: Scope, params: FactoryParams): RepoHolder =
        RepoHolder(actionApi = scope.get(ActionApi::class, null, null))
}

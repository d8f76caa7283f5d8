package app.di5

import factory.FactoryParams
import app.interactor.NotificationsRepoHolder
import mapping.BiMapper
import org.koin.core.scope.Scope
import repository.ActionApi

/**
 * Builds NotificationsRepoHolder from ActionApi, the same dependency RepoHolderFactory resolves.
 */
internal object NotificationsRepoHolderFactory : BiMapper<Scope, FactoryParams, NotificationsRepoHolder> {
    override fun invoke(scope: Scope, params: FactoryParams): NotificationsRepoHolder =
        NotificationsRepoHolder(actionApi = scope.get(ActionApi::class, null, null))
}

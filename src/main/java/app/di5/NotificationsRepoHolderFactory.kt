/*
 * Wraps the ActionApi definition in NotificationsRepoHolder as its notificationsRepo.
 * RepoHolderFactory resolves the same ActionApi type, and the parameters holder goes unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.interactor.NotificationsRepoHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ActionApi

internal object NotificationsRepoHolderFactory : BiMapper<Scope, ParametersHolder, NotificationsRepoHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationsRepoHolder =
        NotificationsRepoHolder(notificationsRepo = scope.get(ActionApi::class, null, null))
}

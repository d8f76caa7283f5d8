/*
 * Wraps the default ActionApi definition in RepoHolder. NotificationsRepoHolderFactory passes this
 * same type as notificationsRepo.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.interactor.RepoHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ActionApi

internal object RepoHolderFactory : BiMapper<Scope, ParametersHolder, RepoHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): RepoHolder =
        RepoHolder(repo = scope.get(ActionApi::class, null, null))
}

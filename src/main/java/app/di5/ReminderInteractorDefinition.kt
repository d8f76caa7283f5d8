/*
 * Builds a ReminderRepoHolder over the FavoritesApi resolved from the Koin scope, and ignores any
 * parameters supplied at lookup.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.reminder.ReminderRepoHolder
import repository.FavoritesApi

val ReminderInteractorDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    ReminderRepoHolder(
        repo = scope.get<FavoritesApi>()
    )
}

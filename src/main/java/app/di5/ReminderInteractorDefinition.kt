package app.di5

import app.factory.DefinitionParameters
import function.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.reminder.ReminderRepoHolder
import repository.FavoritesApi

/**
 * If FavoritesApi cannot be resolved, the failure appears as a Koin exception when this mapper
 * runs.
 */
val ReminderInteractorDefinition = BiMapper { scope: Scope, _: DefinitionParameters ->
    ReminderRepoHolder(
        favoritesRepository = scope.get<FavoritesApi>()
    )
}

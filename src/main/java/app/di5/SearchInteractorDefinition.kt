/*
 * Builds a ClearSearchHistoryUseCase from a BookmarkApi and a ProfileTrackingSource, both resolved
 * from the Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.ProfileTrackingSource
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.search.ClearSearchHistoryUseCase
import repository.BookmarkApi

/**
 * scope.get throws if either type lacks a definition, so the constructor is never called with only
 * one dependency.
 */
val SearchInteractorDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    ClearSearchHistoryUseCase(
        bookmarkRepo = scope.get<BookmarkApi>(),
        currentProfileUseCase = scope.get<ProfileTrackingSource>()
    )
}

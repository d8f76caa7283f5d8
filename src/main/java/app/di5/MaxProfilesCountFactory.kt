package app.di5

import app.factory.FactoryParams
import app.profile.MaxProfilesCountSource
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.SessionApi

/**
 * Reads SessionApi from the scope. params plays no part in construction.
 */
val MaxProfilesCountFactory: BiMapper<Scope, FactoryParams, MaxProfilesCountSource> =
        BiMapper { scope: Scope, params: FactoryParams ->
            MaxProfilesCountSource(scope.get(SessionApi::class, null, null))
        };

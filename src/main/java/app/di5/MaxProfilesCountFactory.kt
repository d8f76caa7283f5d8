/*
 * Builds a MaxProfilesCountSource over the SessionApi taken from the given Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.MaxProfilesCountSource
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.SessionApi

/**
 * Each call creates a new source, and the params are not read.
 */
val MaxProfilesCountFactory: BiMapper<Scope, ParametersHolder, MaxProfilesCountSource> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            MaxProfilesCountSource(scope.get(SessionApi::class, null, null))
        };

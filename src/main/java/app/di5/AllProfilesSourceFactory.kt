/*
 * Builds a fresh AllProfilesSource on each call from the ProfileManagerApi resolved in the given
 * Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.AllProfilesSource
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ProfileManagerApi

/**
 * The params argument is never read.
 */
val AllProfilesSourceFactory: BiMapper<Scope, ParametersHolder, AllProfilesSource> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            AllProfilesSource(scope.get(ProfileManagerApi::class, null, null))
        };

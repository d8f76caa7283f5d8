package app.di5

import app.factory.FactoryParams
import app.profile.AllProfilesSource
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ProfileManagerApi

/**
 * Resolves ProfileManagerApi from the scope. A missing definition makes the lookup throw.
 */
val AllProfilesSourceFactory: BiMapper<Scope, FactoryParams, AllProfilesSource> =
        BiMapper { scope: Scope, params: FactoryParams ->
            AllProfilesSource(scope.get(ProfileManagerApi::class, null, null))
        };

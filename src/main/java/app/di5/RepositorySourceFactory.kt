package app.di5

import app.factory.FactoryParams
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.SessionApi
import source.RepositorySource

/**
 * Wraps the scope's SessionApi. params plays no part in construction.
 */
val RepositorySourceFactory: BiMapper<Scope, FactoryParams, RepositorySource> =
        BiMapper { scope: Scope, params: FactoryParams ->
            RepositorySource(scope.get(SessionApi::class, null, null))
        };

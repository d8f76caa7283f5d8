/*
 * Builds a RepositorySource over the SessionApi resolved from the scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.SessionApi
import source.RepositorySource

/**
 * The ParametersHolder is accepted but never read.
 */
val RepositorySourceFactory: BiMapper<Scope, ParametersHolder, RepositorySource> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            RepositorySource(scope.get(SessionApi::class, null, null))
        };

/*
 * Builds a MessageSource over the scope's SessionApi, and the ParametersHolder goes unused.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.SessionApi
import source.MessageSource

/**
 * SessionApi is resolved without a qualifier.
 */
val MessageSourceFactory: BiMapper<Scope, ParametersHolder, MessageSource> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            MessageSource(scope.get(SessionApi::class, null, null))
        };

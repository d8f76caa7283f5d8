package app.di5

import app.factory.FactoryParams
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.SessionApi
import source.MessageSource

/**
 * MessageSource gets the scope's default SessionApi. params is unused.
 */
val MessageSourceFactory: BiMapper<Scope, FactoryParams, MessageSource> =
        BiMapper { scope: Scope, params: FactoryParams ->
            MessageSource(scope.get(SessionApi::class, null, null))
        };

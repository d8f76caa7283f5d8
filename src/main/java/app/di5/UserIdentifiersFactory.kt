/*
 * Assembles UserIdentifiers from an AnonymousUserUseCase and a ProfileTrackingSource, each
 * resolved from the Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.ProfileTrackingSource
import app.tracking2.UserIdentifiers
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.AnonymousUserUseCase

/**
 * Both lookups happen on every call in argument order, and the ParametersHolder is unused.
 */
val UserIdentifiersFactory: BiMapper<Scope, ParametersHolder, UserIdentifiers> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            UserIdentifiers(scope.get(AnonymousUserUseCase::class, null, null)
                    , scope.get(ProfileTrackingSource::class, null, null))
        };

/*
 * Creates a TrackPromoUseCase backed by the ScheduleApi resolved from the Koin scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackPromoUseCase
import repository.ScheduleApi

/**
 * Parameters are ignored, and a new instance is built per call.
 */
val TrackPromoFactory: BiMapper<Scope, ParametersHolder, TrackPromoUseCase> =
        BiMapper { scope: Scope, params: ParametersHolder ->
            TrackPromoUseCase(scope.get(ScheduleApi::class, null, null))
        };

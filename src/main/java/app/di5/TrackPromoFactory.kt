package app.di5

import app.factory.FactoryParams
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackPromoUseCase
import repository.ScheduleApi

/**
 * Resolves ScheduleApi without a qualifier. Every call yields a new use case.
 */
val TrackPromoFactory: BiMapper<Scope, FactoryParams, TrackPromoUseCase> =
        BiMapper { scope: Scope, params: FactoryParams ->
            TrackPromoUseCase(scope.get(ScheduleApi::class, null, null))
        };

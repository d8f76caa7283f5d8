/*
 * Builds TrackBannersUseCase from the scope's ScheduleApi. ProductInteractorFactory3 also resolves
 * this dependency type.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackBannersUseCase
import repository.ScheduleApi

object IxdaDorHelperFactory: Lambda<TrackBannersUseCase>(2), BiMapper<Scope, ParametersHolder, TrackBannersUseCase> {
    /**
     * The parameters argument is unused, and each call returns a freshly constructed use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackBannersUseCase {
        return TrackBannersUseCase(
            scope.get<ScheduleApi>(ScheduleApi::class, null, null),
        )
    }
}

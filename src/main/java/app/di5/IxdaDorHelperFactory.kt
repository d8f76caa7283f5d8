package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackBannersUseCase
import repository.ScheduleApi

/**
 * Builds TrackBannersUseCase from ScheduleApi, which ProductInteractorFactory3 also resolves. The
 * parameters argument is never read.
 */
object IxdaDorHelperFactory: Lambda<TrackBannersUseCase>(2), BiMapper<Scope, DefinitionParameters, TrackBannersUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TrackBannersUseCase {
        return TrackBannersUseCase(
            scope.get<ScheduleApi>(ScheduleApi::class, null, null),
        )
    }
}

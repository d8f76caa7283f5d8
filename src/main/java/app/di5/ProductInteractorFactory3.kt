/*
 * Builds MaxRatingItemsUseCase from ScheduleApi and ProfileCountProvider. SectionProductFactory
 * consumes the result, and SectionListFactory resolves the same ProfileCountProvider type.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.MaxRatingItemsUseCase
import profile.ProfileCountProvider
import repository.ScheduleApi

object ProductInteractorFactory3: Lambda<MaxRatingItemsUseCase>(2), BiMapper<Scope, ParametersHolder, MaxRatingItemsUseCase> {
    /**
     * ScheduleApi is requested before ProfileCountProvider, so a missing ScheduleApi is reported
     * first. Parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MaxRatingItemsUseCase {
        return MaxRatingItemsUseCase(
            scope.get<ScheduleApi>(ScheduleApi::class, null, null),
            scope.get<ProfileCountProvider>(ProfileCountProvider::class, null, null),
        )
    }
}

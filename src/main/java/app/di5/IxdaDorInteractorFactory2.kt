/*
 * Koin definition that builds TrackProfileUseCase around the ProfileListApi resolved from the
 * scope.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.TrackProfileUseCase
import repository.ProfileListApi

object IxdaDorInteractorFactory2: Lambda<TrackProfileUseCase>(2), BiMapper<Scope, ParametersHolder, TrackProfileUseCase> {
    /**
     * Passes a null qualifier and null parameters, so any values supplied at injection time are
     * dropped.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackProfileUseCase {
        return TrackProfileUseCase(
            scope.get<ProfileListApi>(ProfileListApi::class, null, null),
        )
    }
}

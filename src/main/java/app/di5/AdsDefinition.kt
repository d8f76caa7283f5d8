/*
 * Builds a GetAdsUriUseCase whose cmpRepo is the CoroutineApi resolved from the Koin scope, and
 * ignores call parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.ads.GetAdsUriUseCase
import repository.CoroutineApi

val AdsDefinition = BiMapper { scope: Scope, _: ParametersHolder ->
    GetAdsUriUseCase(
        cmpRepo = scope.get<CoroutineApi>()
    )
}

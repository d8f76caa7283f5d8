package app.di5

import app.factory.DefinitionParameters
import function.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.ads.GetAdsUriUseCase
import repository.CoroutineApi

/**
 * A missing CoroutineApi binding fails when this mapper is called, not when the module is loaded.
 */
val AdsDefinition = BiMapper { scope: Scope, _: DefinitionParameters ->
    GetAdsUriUseCase(
        httpClient = scope.get<CoroutineApi>()
    )
}

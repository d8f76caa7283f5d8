/*
 * Maps a scope to GetSeasonEpisodesUseCase, whose single repo argument is the CatalogApi
 * definition.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import repository.CatalogApi

/**
 * Builds GetSeasonEpisodesUseCase from CatalogApi, matching IxdaDorSerialFactory's dependency
 * for GetSerialSeasonsUseCase.
 */
internal object IxdaDorSerialListFactory : BiMapper<Scope, ParametersHolder, GetSeasonEpisodesUseCase> {
    /**
     * No qualifier or parameters are passed, so this receives whatever default CatalogApi binding
     * the scope holds. The ParametersHolder argument is ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetSeasonEpisodesUseCase =
        GetSeasonEpisodesUseCase(repo = scope.get(CatalogApi::class, null, null))
}

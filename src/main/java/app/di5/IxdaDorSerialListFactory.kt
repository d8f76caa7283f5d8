package app.di5

import factory.FactoryParams
import mapping.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSeasonEpisodesUseCase
import repository.CatalogApi

/**
 * Builds GetSeasonEpisodesUseCase from CatalogApi, matching IxdaDorSerialFactory's dependency
 * for GetSerialSeasonsUseCase.
 */
internal object IxdaDorSerialListFactory : BiMapper<Scope, FactoryParams, GetSeasonEpisodesUseCase> {
    override fun invoke(scope: Scope, params: FactoryParams): GetSeasonEpisodesUseCase =
        GetSeasonEpisodesUseCase(catalogApi = scope.get(CatalogApi::class, null, null))
}

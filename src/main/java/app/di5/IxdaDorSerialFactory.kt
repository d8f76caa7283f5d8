/*
 * Maps a scope to GetSerialSeasonsUseCase, using the resolved CatalogApi as its only repository.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.GetSerialSeasonsUseCase
import repository.CatalogApi

/**
 * Builds GetSerialSeasonsUseCase from CatalogApi, the same dependency GetSeasonEpisodesUseCase
 * gets in IxdaDorSerialListFactory.
 */
internal object IxdaDorSerialFactory : BiMapper<Scope, ParametersHolder, GetSerialSeasonsUseCase> {
    /**
     * IxdaDorSerialListFactory shares this default-qualified CatalogApi lookup, so one missing
     * definition breaks both the seasons and the episodes use cases.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetSerialSeasonsUseCase =
        GetSerialSeasonsUseCase(repo = scope.get(CatalogApi::class, null, null))
}

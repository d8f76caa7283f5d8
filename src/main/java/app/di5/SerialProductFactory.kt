package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.serial.SerialEpisodeUseCase
import profile.ProfileCountProvider
import repository.CatalogApi

object SerialProductFactory : BiMapper<Scope, DefinitionParameters, SerialEpisodeUseCase> {
    /**
     * Uses the same two dependencies, in the same order, as ProductInteractorFactory2. Keep the
     * order matching the SerialEpisodeUseCase constructor.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): SerialEpisodeUseCase =
        SerialEpisodeUseCase(
            scope.get(CatalogApi::class, null, null),
            scope.get(ProfileCountProvider::class, null, null)
        )
}

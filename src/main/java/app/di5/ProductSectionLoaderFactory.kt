package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.section.ProductSectionDependencies
import profile.ProfileCountProvider
import repository.LiveListApi
import repository.ScheduleApi

object ProductSectionLoaderFactory : BiMapper<Scope, DefinitionParameters, ProductSectionDependencies> {
    /**
     * ScheduleApi is resolved first, then LiveListApi and ProfileCountProvider. All are
     * unqualified, so a named registration of any of them will not be found.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): ProductSectionDependencies =
        ProductSectionDependencies(
            scope.get(ScheduleApi::class, null, null),
            scope.get(LiveListApi::class, null, null),
            scope.get(ProfileCountProvider::class, null, null)
        )
}

/*
 * Bundles the scope's unqualified ScheduleApi, LiveListApi and ProfileCountProvider into a
 * ProductSectionDependencies, resolving them in that order.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.section.ProductSectionDependencies
import profile.ProfileCountProvider
import repository.LiveListApi
import repository.ScheduleApi

object ProductSectionLoaderFactory : BiMapper<Scope, ParametersHolder, ProductSectionDependencies> {
    /**
     * The ParametersHolder is not read. If any of the three dependencies lacks a definition, Koin
     * throws and no ProductSectionDependencies is created.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): ProductSectionDependencies =
        ProductSectionDependencies(
            scope.get(ScheduleApi::class, null, null),
            scope.get(LiveListApi::class, null, null),
            scope.get(ProfileCountProvider::class, null, null)
        )
}

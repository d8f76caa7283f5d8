/*
 * Koin definition that builds ProductTitleProvider from the scope's SettingsApi.
 * CatalogModelFactory uses the same type for LanguageRepoHolder.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.product.ProductTitleProvider
import repository.SettingsApi

object ProductListFactory: Lambda<ProductTitleProvider>(2), BiMapper<Scope, ParametersHolder, ProductTitleProvider> {
    /**
     * The parameters argument is never read. Koin throws if SettingsApi has no definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductTitleProvider {
        return ProductTitleProvider(
            scope.get<SettingsApi>(SettingsApi::class, null, null),
        )
    }
}

/*
 * Answers ConfigUrls lookups with an AboutInfoProvider built from the scope's Context, so
 * configuration URLs come from that context-backed provider.
 */
package app.di5

import android.content.Context
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.data.source.ixdador.AboutInfoProvider
import repository.ConfigUrls
import kotlin.jvm.internal.Lambda

object IxdaDorSourceDefinition : Lambda<ConfigUrls>(2), (Scope, ParametersHolder) -> ConfigUrls {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigUrls =
        AboutInfoProvider(scope.get<Context>())
}

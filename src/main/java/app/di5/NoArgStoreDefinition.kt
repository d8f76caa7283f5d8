/*
 * Provides ConfigRepo as a new SettingsItems with no dependencies, and ignores both the Koin scope
 * and the parameters.
 */
package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import repository.ConfigRepo
import settings.SettingsItems
import kotlin.jvm.internal.Lambda

object NoArgStoreDefinition : Lambda<ConfigRepo>(2), (Scope, ParametersHolder) -> ConfigRepo {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigRepo =
        SettingsItems()
}

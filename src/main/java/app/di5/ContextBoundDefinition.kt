/*
 * Supplies the BaseApi binding as a ContextApi that wraps the Context resolved from the Koin
 * scope; the injected parameters are unused.
 */
package app.di5

import android.content.Context
import local.ContextApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import repository.BaseApi
import kotlin.jvm.internal.Lambda

object ContextBoundDefinition : Lambda<BaseApi>(2), (Scope, ParametersHolder) -> BaseApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BaseApi =
        ContextApi(scope.get<Context>())
}

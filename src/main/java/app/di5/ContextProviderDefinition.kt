/*
 * Serves IdentifiedApi as a ContextProvider built from Koin's Android context, and reads nothing
 * from the parameters holder.
 */
package app.di5

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import platform.ContextProvider
import repository.IdentifiedApi
import kotlin.jvm.internal.Lambda

/**
 * androidContext() fails when Koin was started without an Android context registered.
 */
object ContextProviderDefinition : Lambda<IdentifiedApi>(2), (Scope, ParametersHolder) -> IdentifiedApi {
    // Android context taken from the Koin scope
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdentifiedApi =
        ContextProvider(scope.androidContext())
}

/*
 * Binds EmptyService to a new EventService each time invoke runs, and resolves nothing from the
 * scope or the parameters.
 */
package app.di5

import events.EventService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import service.EmptyService
import kotlin.jvm.internal.Lambda

object EmptyServiceDefinition : Lambda<EmptyService>(2), (Scope, ParametersHolder) -> EmptyService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmptyService =
        EventService()
}

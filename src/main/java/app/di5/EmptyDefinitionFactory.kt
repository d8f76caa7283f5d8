/*
 * Returns a new EmptyDefinition on each call without touching the scope or the parameters, so it
 * needs no registered dependencies.
 */
package app.di5

import definition.EmptyDefinition
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope

object EmptyDefinitionFactory: BiMapper<Scope, ParametersHolder, EmptyDefinition> {
    override fun invoke(scope: Scope, params: ParametersHolder): EmptyDefinition {
        return EmptyDefinition()
    }
}

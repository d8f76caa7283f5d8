package app.di5

import definition.EmptyDefinition
import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope

object EmptyDefinitionFactory: BiMapper<Scope, DefinitionParameters, EmptyDefinition> {
    override fun invoke(scope: Scope, params: DefinitionParameters): EmptyDefinition {
        // Uses nothing from the scope, so no other definitions are required.
        return EmptyDefinition()
    }
}

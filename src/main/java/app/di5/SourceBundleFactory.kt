package app.di5

import app.factory.DefinitionParameters
import app.profile.IxdaDorProfileActions
import mapper.BiMapper
import org.koin.core.scope.Scope

object SourceBundleFactory: BiMapper<Scope, DefinitionParameters, IxdaDorProfileActions> {
    override fun invoke(scope: Scope, params: DefinitionParameters): IxdaDorProfileActions {
        // Resolves both IxdaDorProfileActions dependencies from the caller's scope on every
        // invocation.
        return IxdaDorProfileActions(scope.get(), scope.get())
    }
}

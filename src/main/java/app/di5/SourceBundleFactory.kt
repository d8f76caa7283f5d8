package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.IxdaDorProfileActions
import mapper.BiMapper
import org.koin.core.scope.Scope

object SourceBundleFactory: BiMapper<Scope, ParametersHolder, IxdaDorProfileActions> {
    override fun invoke(scope: Scope, params: ParametersHolder): IxdaDorProfileActions {
        // Resolves both IxdaDorProfileActions dependencies from the caller's scope on every
        // invocation.
        return IxdaDorProfileActions(scope.get(), scope.get())
    }
}

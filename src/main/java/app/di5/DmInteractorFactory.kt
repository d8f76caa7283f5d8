/*
 * Returns a new AboutDiagnostics wired with an aboutVersionRepo from the scope, using a block body
 * but otherwise matching the expression-bodied factories.
 */
package app.di5

import app.about.AboutDiagnostics
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope

object DmInteractorFactory : BiMapper<Scope, ParametersHolder, AboutDiagnostics> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AboutDiagnostics {
        return AboutDiagnostics(
            aboutVersionRepo = scope.get()
        )
    }
}

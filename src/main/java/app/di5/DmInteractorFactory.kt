package app.di5

import app.about.AboutDiagnostics
import app.factory.DefinitionParameters
import functions.BiMapper
import org.koin.core.scope.Scope

object DmInteractorFactory : BiMapper<Scope, DefinitionParameters, AboutDiagnostics> {
    /**
     * The return type is declared explicitly, and urls is resolved from the scope.
     */
    override fun map(scope: Scope, parameters: DefinitionParameters): AboutDiagnostics {
        return AboutDiagnostics(
            urls = scope.get()
        )
    }
}

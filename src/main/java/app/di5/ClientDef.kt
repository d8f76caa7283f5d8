/*
 * Binds ErrorReporter to a plain ErrorLogger, created on each invoke without any scope
 * dependencies.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reporting.ErrorReporter
import app.logging.ErrorLogger

object ClientDef : (Scope, ParametersHolder) -> ErrorReporter {
    override fun invoke(scope: Scope, it: ParametersHolder): ErrorReporter {
        return ErrorLogger()
    }
}

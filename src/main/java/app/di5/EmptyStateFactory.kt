/*
 * Returns a new DateFormatHolder on every call through its no-argument constructor, reading
 * nothing from the scope or the parameters.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.util.DateFormatHolder
import mapper.BiMapper
import org.koin.core.scope.Scope

object EmptyStateFactory : BiMapper<Scope, ParametersHolder, DateFormatHolder> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): DateFormatHolder =
        DateFormatHolder()
}

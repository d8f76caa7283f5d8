package app.di5

import app.factory.DefinitionParameters
import app.util.DateFormatHolder
import mapper.BiMapper
import org.koin.core.scope.Scope

object EmptyStateFactory : BiMapper<Scope, DefinitionParameters, DateFormatHolder> {
    /**
     * DateFormatHolder takes no dependencies, so the scope is never queried here.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): DateFormatHolder =
        DateFormatHolder()
}

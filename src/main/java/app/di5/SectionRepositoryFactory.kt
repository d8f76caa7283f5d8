/*
 * Builds a TitleSource from the scope's unqualified SessionApi. Nothing from the ParametersHolder
 * is used, and a missing SessionApi throws.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.SessionApi
import source.TitleSource

object SectionRepositoryFactory : BiMapper<Scope, ParametersHolder, TitleSource> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): TitleSource =
        TitleSource(scope.get(SessionApi::class, null, null))
}

/*
 * Builds a ContentRepository from the unqualified SessionApi in the given scope. It takes no
 * values from the ParametersHolder, and a missing SessionApi throws.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import content.ContentRepository
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.SessionApi

object ContentRepositoryFactory : BiMapper<Scope, ParametersHolder, ContentRepository> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): ContentRepository =
        ContentRepository(scope.get(SessionApi::class, null, null))
}

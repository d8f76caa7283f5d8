/*
 * Builds a ProfileLoader from the scope's unqualified SessionApi and ProfileManagerApi, passed
 * positionally in that order. The ParametersHolder plays no part in construction.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.ProfileLoader
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ProfileManagerApi
import repository.SessionApi

object CatalogFactory2 : BiMapper<Scope, ParametersHolder, ProfileLoader> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): ProfileLoader =
        ProfileLoader(
            scope.get(SessionApi::class, null, null),
            scope.get(ProfileManagerApi::class, null, null)
        )
}

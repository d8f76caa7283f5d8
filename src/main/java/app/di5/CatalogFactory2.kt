package app.di5

import app.factory.DefinitionParameters
import app.profile.ProfileLoader
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ProfileManagerApi
import repository.SessionApi

object CatalogFactory2 : BiMapper<Scope, DefinitionParameters, ProfileLoader> {
    /**
     * Arguments are positional: SessionApi comes first, then ProfileManagerApi, matching the
     * ProfileLoader constructor order.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): ProfileLoader =
        ProfileLoader(
            scope.get(SessionApi::class, null, null),
            scope.get(ProfileManagerApi::class, null, null)
        )
}

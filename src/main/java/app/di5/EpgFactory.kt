/*
 * Creates CurrentProfileIdSource from the scope's ProfileManagerApi, named explicitly in the get
 * call, so the lookup asks for that exact type rather than the constructor parameter's type.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.CurrentProfileIdSource
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ProfileManagerApi

object EpgFactory: BiMapper<Scope, ParametersHolder, CurrentProfileIdSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): CurrentProfileIdSource {
        return CurrentProfileIdSource(scope.get<ProfileManagerApi>())
    }
}

package app.di5

import app.factory.DefinitionParameters
import app.profile.CurrentProfileIdSource
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ProfileManagerApi

object EpgFactory: BiMapper<Scope, DefinitionParameters, CurrentProfileIdSource> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CurrentProfileIdSource {
        // Explicit type argument: Koin looks up ProfileManagerApi, not the parameter's declared
        // type.
        return CurrentProfileIdSource(scope.get<ProfileManagerApi>())
    }
}

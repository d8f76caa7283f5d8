package app.di5

import app.factory.DefinitionParameters
import app.profile.CurrentProfileTracker
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ProfileManagerApi

object ContentListFactory: BiMapper<Scope, DefinitionParameters, CurrentProfileTracker> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CurrentProfileTracker {
        // The explicit type argument pins the lookup to the ProfileManagerApi definition.
        return CurrentProfileTracker(scope.get<ProfileManagerApi>())
    }
}

/*
 * Builds CurrentProfileTracker from a ProfileManagerApi fetched from the scope; the explicit type
 * argument fixes the lookup type instead of leaving it to inference.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.CurrentProfileTracker
import mapper.BiMapper
import org.koin.core.scope.Scope
import repository.ProfileManagerApi

object ContentListFactory: BiMapper<Scope, ParametersHolder, CurrentProfileTracker> {
    override fun invoke(scope: Scope, params: ParametersHolder): CurrentProfileTracker {
        return CurrentProfileTracker(scope.get<ProfileManagerApi>())
    }
}

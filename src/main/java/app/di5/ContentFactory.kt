/*
 * Creates a ProfileTrackingSource backed by a profileRepo taken from the Koin scope; invocation
 * parameters play no part in the result.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.ProfileTrackingSource
import mapper.BiMapper
import org.koin.core.scope.Scope

object ContentFactory : BiMapper<Scope, ParametersHolder, ProfileTrackingSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ProfileTrackingSource(
        profileRepo = scope.get()
    )
}

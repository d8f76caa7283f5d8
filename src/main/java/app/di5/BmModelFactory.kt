/*
 * Koin definition that builds a ProfileDescriptorSource from the ProfileManagerApi found in the
 * given scope. The parameters argument is never read.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import app.profile.ProfileDescriptorSource
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import repository.ProfileManagerApi

object BmModelFactory: Lambda<ProfileDescriptorSource>(2), BiMapper<Scope, ParametersHolder, ProfileDescriptorSource> {
    /**
     * Resolves ProfileManagerApi with no qualifier and no parameters. Koin throws if no such
     * definition exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileDescriptorSource {
        return ProfileDescriptorSource(
            scope.get<ProfileManagerApi>(ProfileManagerApi::class, null, null),
        )
    }
}

/*
 * Binds ProfileRemovalApi to a ProfileRemover created with no arguments; neither the scope nor the
 * parameters are used.
 */
package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import removal.ProfileRemover
import repository.ProfileRemovalApi
import kotlin.jvm.internal.Lambda

object NoArgHelperDefinition : Lambda<ProfileRemovalApi>(2), (Scope, ParametersHolder) -> ProfileRemovalApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileRemovalApi =
        ProfileRemover()
}

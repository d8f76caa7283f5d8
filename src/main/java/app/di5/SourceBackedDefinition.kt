/*
 * Koin definition lambda for ProfileWriteApi: Koin calls invoke with the requesting scope and a
 * parameters holder, which this definition does not use.
 */
package app.di5

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.data.source.ixdador.IxdaDorAdultPinRepository
import app.remote.IxdaDorApi
import repository.ProfileWriteApi
import kotlin.jvm.internal.Lambda

/**
 * ProfileWriteApi is implemented by IxdaDorAdultPinRepository, built solely from the scope's
 * IxdaDorApi.
 */
object SourceBackedDefinition : Lambda<ProfileWriteApi>(2), (Scope, ParametersHolder) -> ProfileWriteApi {
    /**
     * A missing IxdaDorApi definition makes get throw, so ProfileWriteApi cannot be resolved
     * either.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileWriteApi =
        IxdaDorAdultPinRepository(scope.get<IxdaDorApi>())
}

/*
 * Creates a fresh ProfileEventUseCase per call, filling its three constructor arguments by Koin
 * lookups whose types Kotlin infers from the constructor; params goes unread.
 */
package app.di5

import app.analytics5.ProfileEventUseCase
import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope

object AnalyticsEventFactory: BiMapper<Scope, ParametersHolder, ProfileEventUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileEventUseCase {
        return ProfileEventUseCase(scope.get(), scope.get(), scope.get())
    }
}

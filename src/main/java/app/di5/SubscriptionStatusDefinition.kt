/*
 * Binds SubscriptionStatusApi to AlwaysOnlineStatus, created with no arguments, so resolving the
 * status never depends on other definitions in the scope.
 */
package app.di5

import network.AlwaysOnlineStatus
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import repository.SubscriptionStatusApi
import kotlin.jvm.internal.Lambda

object SubscriptionStatusDefinition : Lambda<SubscriptionStatusApi>(2), (Scope, ParametersHolder) -> SubscriptionStatusApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionStatusApi =
        AlwaysOnlineStatus()
}

/*
 * Supplies AnalyticsObserver as an EventBuffer that wraps the scope's EventStore; the parameters
 * holder is not read.
 */
package app.di5

import app.events.EventBuffer
import events.EventStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import pl.draribex.mobile.domain.repo.analytics.AnalyticsObserver
import kotlin.jvm.internal.Lambda

object WrappedAnalyticsDefinition : Lambda<AnalyticsObserver>(2), (Scope, ParametersHolder) -> AnalyticsObserver {
    /**
     * EventStore must be resolvable here, or get throws and no observer is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsObserver =
        EventBuffer(scope.get<EventStore>())
}

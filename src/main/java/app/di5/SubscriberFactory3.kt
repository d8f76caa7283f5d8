/*
 * Koin definition that wraps the scope's ItemsPagedApi in a PaymentsRepoHolder.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.PaymentsRepoHolder
import repository.ItemsPagedApi

object SubscriberFactory3: Lambda<PaymentsRepoHolder>(2), BiMapper<Scope, ParametersHolder, PaymentsRepoHolder> {
    /**
     * Parameters are ignored, and each call builds a new holder. A missing ItemsPagedApi
     * definition makes Koin throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentsRepoHolder {
        return PaymentsRepoHolder(
            scope.get<ItemsPagedApi>(ItemsPagedApi::class, null, null),
        )
    }
}

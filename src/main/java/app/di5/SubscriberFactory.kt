/*
 * Wraps the scope's unqualified ItemsPagedApi in a PaymentsRepoWrapper. Caller parameters are not
 * read, and Koin throws if no ItemsPagedApi definition is available.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.PaymentsRepoWrapper
import repository.ItemsPagedApi

object SubscriberFactory : BiMapper<Scope, ParametersHolder, PaymentsRepoWrapper> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): PaymentsRepoWrapper =
        PaymentsRepoWrapper(scope.get(ItemsPagedApi::class, null, null))
}

package app.di5

import app.factory.DefinitionParameters
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.PaymentsRepoWrapper
import repository.ItemsPagedApi

object SubscriberFactory : BiMapper<Scope, DefinitionParameters, PaymentsRepoWrapper> {
    /**
     * Wraps the scope's unqualified ItemsPagedApi in a new PaymentsRepoWrapper on every call.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): PaymentsRepoWrapper =
        PaymentsRepoWrapper(scope.get(ItemsPagedApi::class, null, null))
}

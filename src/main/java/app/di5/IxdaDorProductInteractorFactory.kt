/*
 * Builds IxdaDorInitUseCase by pulling each constructor dependency from the scope by type, with no
 * qualifier and no parameters. The parameters holder is never read.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.TrackNetworkStateUseCase
import pl.draribex.mobile.domain.DevLogger
import pl.draribex.mobile.domain.interactor.ixdador.InitServerTimeUseCase
import pl.draribex.mobile.domain.interactor.ixdador.IxdaDorInitUseCase
import pl.draribex.mobile.domain.interactor.ixdador.TrackLoginStateUseCase
import pl.draribex.mobile.domain.interactor.ixdador.UpdateMainMenuUseCase
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriptionUpdateUseCase
import repository.FavoriteApi
import repository.PlayerApi
import repository.SessionApi

/**
 * Assembles IxdaDorInitUseCase from nine unqualified definitions, including
 * InitServerTimeUseCase and TrackLoginStateUseCase, which are resolved types themselves.
 */
internal object IxdaDorProductInteractorFactory : BiMapper<Scope, ParametersHolder, IxdaDorInitUseCase> {
    /**
     * Named arguments are evaluated in the order written, so DevLogger is resolved first and
     * InitServerTimeUseCase last. A failing lookup stops the build after the earlier lookups have
     * already run. SessionApi is requested directly here, and again inside the
     * InitServerTimeUseCase lookup when that type comes from InitServerTimeFactory. FavoriteApi is
     * passed as paidProductRepo and PlayerApi as styleRepo.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): IxdaDorInitUseCase =
        IxdaDorInitUseCase(devLogger = scope.get(DevLogger::class, null, null), repo = scope.get(SessionApi::class, null, null), styleRepo = scope.get(PlayerApi::class, null, null), paidProductRepo = scope.get(FavoriteApi::class, null, null), trackNetworkStateUseCase = scope.get(TrackNetworkStateUseCase::class, null, null), trackSignInStatusUseCase = scope.get(TrackLoginStateUseCase::class, null, null), updateSubscriberDetailUseCase = scope.get(GetSubscriptionUpdateUseCase::class, null, null), updateMainMenuUseCase = scope.get(UpdateMainMenuUseCase::class, null, null), initServerTimeUseCase = scope.get(InitServerTimeUseCase::class, null, null))
}

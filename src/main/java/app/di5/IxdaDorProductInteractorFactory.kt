package app.di5

import org.koin.core.parameter.ParametersHolder
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.TrackNetworkStateUseCaseApi
import pl.draribex.mobile.domain.DevLoggerApi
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
     * Arguments resolve left to right, so the first missing definition throws and no later lookup
     * runs; each must be resolvable from this scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): IxdaDorInitUseCase =
        IxdaDorInitUseCase(devLogger = scope.get(DevLoggerApi::class, null, null), sessionApi = scope.get(SessionApi::class, null, null), playerApi = scope.get(PlayerApi::class, null, null), favoriteApi = scope.get(FavoriteApi::class, null, null), trackNetworkStateUseCaseApi = scope.get(TrackNetworkStateUseCaseApi::class, null, null), trackLoginStateUseCase = scope.get(TrackLoginStateUseCase::class, null, null), getSubscriptionUpdateUseCase = scope.get(GetSubscriptionUpdateUseCase::class, null, null), updateMainMenuUseCase = scope.get(UpdateMainMenuUseCase::class, null, null), initServerTimeUseCase = scope.get(InitServerTimeUseCase::class, null, null))
}

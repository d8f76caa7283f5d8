package app.di5

import org.koin.core.parameter.ParametersHolder
import remote.RemoteServiceUriRepo
import mapper.BiMapper
import org.koin.core.scope.Scope
import pl.draribex.mobile.domain.interactor.ixdador.ads.AdsRemoteUriDependencies
import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriberDetailsUseCase
import repository.DeviceInfoRepo

object AdsInteractorFactory : BiMapper<Scope, ParametersHolder, AdsRemoteUriDependencies> {
    /**
     * Combines RemoteServiceUriRepo, DeviceInfoRepo and GetSubscriberDetailsUseCase. All three must
     * be registered unnamed, and the first missing one stops construction.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): AdsRemoteUriDependencies =
        AdsRemoteUriDependencies(
            scope.get(RemoteServiceUriRepo::class, null, null),
            scope.get(DeviceInfoRepo::class, null, null),
            scope.get(GetSubscriberDetailsUseCase::class, null, null)
        )
}

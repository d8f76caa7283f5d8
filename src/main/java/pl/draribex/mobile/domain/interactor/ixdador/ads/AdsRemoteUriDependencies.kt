/*
 * Holds a remote service URI repository, a device info repository and a subscriber-details use
 * case together as private constructor values.
 */
package pl.draribex.mobile.domain.interactor.ixdador.ads

import pl.draribex.mobile.domain.interactor.ixdador.subscriber.GetSubscriberDetailsUseCase
import remote.RemoteServiceUriRepo
import repository.DeviceInfoRepo

class AdsRemoteUriDependencies(
    private val remoteServiceUriRepo: RemoteServiceUriRepo,
    private val androidDeviceInfoRepo: DeviceInfoRepo,
    private val trackSubscriberDetailUseCase: GetSubscriberDetailsUseCase,
)

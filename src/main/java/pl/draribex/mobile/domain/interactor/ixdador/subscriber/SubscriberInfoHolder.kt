/*
 * Internal to its module; keeps a DeviceInfoRepo and a SessionApi privately and defines no
 * members.
 */
package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import repository.DeviceInfoRepo
import repository.SessionApi

internal class SubscriberInfoHolder(private val info: DeviceInfoRepo,
                                    private val repo: SessionApi)

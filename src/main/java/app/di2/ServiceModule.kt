/*
 * Keeps single shared instances of three tracking use cases, all built on one `Storage`. That
 * `Storage` is a `StorageImpl` that wraps the `RemoteService` from `NetworkProvider`, so asking
 * for any use case may set up the network stack first. Only `getStorage` is guarded by a lock. The
 * use-case getters check and fill their fields without one.
 */
package app.di2

import app.datastore.Storage
import app.datastore.StorageImpl
import app.player.PlayerInfo
import app.device.DeviceInfo
import com.ixdador.tracking.usecase.StartSessionUseCase as InfoRepository
import com.ixdador.tracking.usecase.AddEventUseCase as PrimaryRepository
import com.ixdador.tracking.usecase.EndSessionUseCase as SecondaryRepository

object ServiceModule {

    private fun createPrimaryRepository(): PrimaryRepository {
        return PrimaryRepository(getStorage())
    }

    private fun createSecondaryRepository(): SecondaryRepository {
        return SecondaryRepository(getStorage())
    }

    private fun createInfoRepository(
        appInfoProvider: PlayerInfo,
        deviceInfoProvider: DeviceInfo
    ): InfoRepository {
        // The start-session use case needs the player and device info as well as storage.
        return InfoRepository(getStorage(), appInfoProvider, deviceInfoProvider)
    }

    private fun createStorage(): Storage {
        val remoteService = NetworkProvider.getRemoteService()
        return StorageImpl(remoteService)
    }

    private var primaryRepository: PrimaryRepository? = null

    fun getPrimaryRepository(): PrimaryRepository {
        return primaryRepository ?: run {
            createPrimaryRepository().also {
                primaryRepository = it
            }
        }
    }

    private var secondaryRepository: SecondaryRepository? = null

    fun getSecondaryRepository(): SecondaryRepository {
        return secondaryRepository ?: run {
            createSecondaryRepository().also { secondaryRepository = it }
        }
    }

    private var infoRepository: InfoRepository? = null

    fun getInfoRepository(
        appInfoProvider: PlayerInfo,
        deviceInfoProvider: DeviceInfo
    ): InfoRepository {
        // The providers passed in are used only when the instance is first created. After that,
        // any arguments are ignored and the cached instance is returned.
        return infoRepository ?: run {
            createInfoRepository(appInfoProvider, deviceInfoProvider).also { infoRepository = it }
        }
    }

    @Volatile
    private var storage: Storage? = null

    fun getStorage(): Storage {
        // Locking on `ServiceModule` lets only one caller at a time check and create `storage`, so
        // concurrent first calls share one `StorageImpl`. `@Volatile` makes the stored reference
        // visible to other threads.
        return synchronized(this) {
            storage ?: run {
                createStorage().also { storage = it }
            }
        }
    }

}

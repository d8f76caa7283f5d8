/*
 * Appends a string taken from CoroutineApi to a player config's vmap URL and hands back that same
 * config in an RxJava Single.
 */
package pl.draribex.mobile.domain.interactor.ixdador.ads

import io.reactivex.Single
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx2.rxSingle
import pl.draribex.mobile.domain.model.player.PlayerConfig
import repository.CoroutineApi
import app.util.appendTcString

class GetAdsUriUseCase(
    private val cmpRepo: CoroutineApi,
) {

    operator fun invoke(playerConfig: PlayerConfig): Single<PlayerConfig> {
        // A null or empty vmapUrl returns the config unchanged and never reads the repository.
        if (playerConfig.vmapUrl.isNullOrEmpty()) {
            return Single.just(playerConfig)
        }

        return rxSingle {
            // Takes only the first value of the flow, and an empty flow becomes an empty string.
            cmpRepo.observeName().firstOrNull() ?: ""
        }.map {
            if (it.isNotEmpty()) {
                // Changes the passed config in place rather than copying it.
                playerConfig.vmapUrl = playerConfig.vmapUrl?.appendTcString(it)
            }
            playerConfig
        }
    }
}

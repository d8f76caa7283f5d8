/*
 * Fetches a product's playback stream, and first gathers the advertising id and a consent string.
 * The advertising id comes from a Single, and the consent string comes from the first value of a
 * coroutine flow, bridged to a Single. Both are zipped, and then the repository is asked for the
 * stream.
 */
package pl.draribex.mobile.domain.interactor.ixdador.player

import app.model.MediaSourceType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle
import pl.draribex.mobile.domain.model.player.PlaybackType
import pl.draribex.mobile.domain.model.player.ProductPlayList
import repository.CoroutineApi
import repository.IdentifiedApi
import repository.PlayerRepository
import io.reactivex.Single

class GetProductPlayListUseCase(
    private val playbackRepo: PlayerRepository,
    private val androidAdvertisingIdRepo: IdentifiedApi,
    private val cmpRepo: CoroutineApi
) {

    fun getProductPlayList(
        id: Int,
        mediaSourceType: MediaSourceType,
        videoType: PlaybackType,
        videoSessionId: String
    ): Single<ProductPlayList> {
        // This is only a Single here, and nothing runs until the zipped result is subscribed.
        val lbaaAdvertisingId = androidAdvertisingIdRepo.getId()
        val cmpConsentGiven = rxSingle {
            // first() waits for the flow's first value. A null value becomes "", and a blank value
            // is later sent as null.
            cmpRepo.observeName().first() ?: ""
        }
        // zip waits for both values. An error from either source fails the result before the
        // stream is requested.
        return Single.zip(lbaaAdvertisingId, cmpConsentGiven, { aaid: String, consent: String -> aaid to consent })
            .flatMap { (aaid, consents) ->
                // Blank advertising id or consent is passed on as null
                playbackRepo.getPlayerStream(
                    id,
                    mediaSourceType.urlParam,
                    videoType.name,
                    videoSessionId,
                    if (aaid.isBlank()) null else aaid,
                    if (consents.isBlank()) null else consents
                )
            }
    }

}

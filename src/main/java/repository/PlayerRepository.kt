/*
 * Declares four player calls. The two prolong calls only complete or fail. The two Single reads
 * return a PlayerConfig or a ProductPlayList for a product.
 */
package repository

import io.reactivex.Completable
import io.reactivex.Single
import pl.draribex.mobile.domain.model.player.PlayerConfig
import pl.draribex.mobile.domain.model.player.ProductPlayList

interface PlayerRepository {
    /**
     * Takes a String productId, while the two get methods take an Int productId.
     */
    fun prolongByCode(productId: String): Completable
    fun getPlayerInfo(productId: Int, mediaType: String, videoType: String): Single<PlayerConfig>
    /**
     * advertisingId and gdprConsentString may be null; the other values are required.
     */
    fun getPlayerStream(productId: Int, mediaType: String, videoType: String, videoSessionId: String, advertisingId: String?, gdprConsentString: String?): Single<ProductPlayList>
    /**
     * Like prolongByCode, this call returns a Completable with no value.
     */
    fun prolongByUrl(code: String): Completable
}

package repository

import io.reactivex.Completable
import io.reactivex.Single
import pl.draribex.mobile.domain.model.player.PlayerConfig
import pl.draribex.mobile.domain.model.player.ProductPlayList

interface PlayerRepository {
    /**
     * Takes a String, while getPlayerInfo and getPlayerStream take an Int productId.
     */
    fun prolongByCode(productId: String): Completable
    fun getPlayerInfo(productId: Int, drm: String?, type: String?): Single<PlayerConfig>
    /**
     * idRange, type, drmScheme and marker may be null. productId and url are required.
     */
    fun getPlayerStream(productId: Int, url: String, idRange: String?, type: String?, drmScheme: String?, marker: String?): Single<ProductPlayList>
    fun prolongByUrl(code: String): Completable
}

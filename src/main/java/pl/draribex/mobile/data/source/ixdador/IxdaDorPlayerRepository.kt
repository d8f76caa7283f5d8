/*
 * Fetches player configuration and playlists from the remote API and sends prolong requests to
 * URLs supplied by the caller. All calls are subscribed on the io scheduler. Configuration and
 * playlist responses are converted to domain models by their mappers, and only the configuration
 * call passes through mapSingleErrors. The prolong methods normalize the URL first and report only
 * completion or error.
 */
package pl.draribex.mobile.data.source.ixdador

import app.network.errors.mapSingleErrors
import app.player.mapper.PlaylistSourcesMapper
import app.remote.IxdaDorApi
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.mobile.data.source.ixdador.service.pojo.playback.PlayerConfigPojo
import pl.draribex.mobile.data.source.utils.normalizeUrl
import pl.draribex.mobile.domain.model.player.PlayerConfig
import pl.draribex.mobile.domain.model.player.ProductPlayList
import repository.PlayerRepository

class IxdaDorPlayerRepository(
    private val ixdaDorRemoteService: IxdaDorApi
) : PlayerRepository {
    /**
     * The three identifiers are passed unchanged to getPlayerConfiguration. The response is
     * mapped, then remote errors are translated by mapSingleErrors.
     */
    override fun getPlayerInfo(
        videoId: Int,
        mediaType: String,
        videoType: String
    ): Single<PlayerConfig> {
        return ixdaDorRemoteService.getPlayerConfiguration(videoId, mediaType, videoType)
            .subscribeOn(Schedulers.io())
            .map(PlayerConfigMapper)
            .mapSingleErrors()
    }

    /**
     * advertisingId and gdprConsentString are forwarded as given, null included. Errors reach the
     * subscriber without a mapSingleErrors step.
     */
    override fun getPlayerStream(
        videoId: Int,
        mediaType: String,
        videoType: String,
        videoSessionId: String,
        advertisingId: String?,
        gdprConsentString: String?
    ): Single<ProductPlayList> {
        // An empty session id is sent as null, while the mapper still receives the original,
        // possibly empty, videoSessionId.
        return ixdaDorRemoteService.getPlaylist(
            id = videoId,
            type = mediaType,
            videoType = videoType,
            videoSessionId = videoSessionId.takeIf(String::isNotEmpty),
            advertisingId = advertisingId,
            gdprConsentString = gdprConsentString
        )
            .subscribeOn(Schedulers.io())
            .map { PlaylistSourcesMapper.toPlayerSources(it, videoSessionId) }
    }

    /**
     * Normalizes the URL and sends it through deleteByUrl.
     */
    override fun prolongByCode(prolongUrl: String): Completable {
        return ixdaDorRemoteService
            .deleteByUrl(prolongUrl.normalizeUrl())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Same as prolongByCode, except the normalized URL goes through putByUrl.
     */
    override fun prolongByUrl(prolongUrl: String): Completable {
        return ixdaDorRemoteService
            .putByUrl(prolongUrl.normalizeUrl())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Wraps pojoToDomain as a function value for map.
     */
    private object PlayerConfigMapper : (PlayerConfigPojo) -> PlayerConfig {
        override fun invoke(pojo: PlayerConfigPojo): PlayerConfig {
            return app.player.mapper.PlayerConfigMapper.pojoToDomain(pojo)
        }
    }
}

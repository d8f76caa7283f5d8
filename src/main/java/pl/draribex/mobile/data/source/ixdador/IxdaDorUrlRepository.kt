package pl.draribex.mobile.data.source.ixdador

import dynamicurl.DynamicUrlRemoteService
import app.remote.IxdaDorApi
import repository.LivePlaybackDaiAdsRepository

/**
 * Backs LivePlaybackDaiAdsRepository with the IxdaDor API and the dynamic URL service.
 */
class IxdaDorUrlRepository(
    private val ixdaDorRemoteService: IxdaDorApi,
    private val dynamicUrlRemoteService: DynamicUrlRemoteService,
) : LivePlaybackDaiAdsRepository {

    companion object
}

/*
 * Fetches promotions from the remote service on the IO scheduler and maps the response to a
 * Promotion domain object.
 */
package pl.draribex.mobile.data.source.ixdador

import app.mapping.PromotionMapper
import app.model.Promotion
import app.network.errors.mapSingleErrors
import app.remote.IxdaDorApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import repository.ProfileListApi

class PromotionRepository(private val ixdaDorRemoteService: IxdaDorApi): ProfileListApi {

    /**
     * mapSingleErrors is applied after mapping, so errors raised by PromotionMapper reach it as
     * well, unlike the repositories that apply it before converting.
     */
    override fun getProfiles(): Single<Promotion> {
        return ixdaDorRemoteService.getPromotions()
                .subscribeOn(Schedulers.io())
                .map { PromotionMapper.pojoToDomain(it) }
                .mapSingleErrors()
    }
}

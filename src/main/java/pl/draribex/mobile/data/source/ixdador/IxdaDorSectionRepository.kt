/*
 * Loads bundles from the remote service, either a single one by id or the full list, on the IO
 * scheduler, and converts each one with IxdaDorTileConverter.convertStrict.
 */
package pl.draribex.mobile.data.source.ixdador

import app.bundle.Bundle
import app.network.errors.mapSingleErrors
import app.remote.IxdaDorApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorTileConverter
import repository.ItemApi

class IxdaDorSectionRepository(
        private val ixdaDorRemoteService: IxdaDorApi
) : ItemApi {

    override fun getItemById(id: Long): Single<Bundle> {
        return ixdaDorRemoteService.getBundleDetails(id)
                .subscribeOn(Schedulers.io())
                .mapSingleErrors()
                .map { IxdaDorTileConverter.convertStrict(it) }
    }

    /**
     * Each element goes through convertStrict, so if it throws for any element the whole Single
     * fails instead of skipping that bundle. mapSingleErrors comes before the conversion and does
     * not see such errors.
     */
    override fun getAllItems(): Single<List<Bundle>> {
        return ixdaDorRemoteService.getBundles()
                .subscribeOn(Schedulers.io())
                .mapSingleErrors()
                .map { itemPojoList -> itemPojoList.map { IxdaDorTileConverter.convertStrict(it) } }
    }
}

/*
 * Sends an adult PIN to the remote API, either as a new setting or as an update. Each call
 * converts the domain pin with AdultPinMapper, runs on the io scheduler and passes errors through
 * mapCompletableErrors.
 */
package pl.draribex.mobile.data.source.ixdador

import app.model.AdultPin
import app.network.errors.mapCompletableErrors
import app.remote.IxdaDorApi
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import pin.mapper.AdultPinMapper
import repository.ProfileWriteApi

class IxdaDorAdultPinRepository(
    private val remoteService: IxdaDorApi
) : ProfileWriteApi {
    /**
     * Calls setAdultPin, while updateProfile calls updateAdultPin with the same conversion.
     */
    override fun saveProfile(pin: AdultPin): Completable {
        return remoteService.setAdultPin(AdultPinMapper.toPojo(pin))
            .subscribeOn(Schedulers.io())
            .mapCompletableErrors()
    }

    override fun updateProfile(pin: AdultPin): Completable {
        return remoteService.updateAdultPin(AdultPinMapper.toPojo(pin))
            .subscribeOn(Schedulers.io())
            .mapCompletableErrors()
    }
}

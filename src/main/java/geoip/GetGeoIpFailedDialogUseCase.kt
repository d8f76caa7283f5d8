package geoip

import app.model.GeoIpFailedDialog
import io.reactivex.Single
import repository.DetailApi

/**
 * The texts of the geoblock dialog, as the backend serves them.
 */
class GetGeoIpFailedDialogUseCase(
    private val detailApi: DetailApi
) {

    fun execute(): Single<GeoIpFailedDialog> = detailApi.observeStatus()
}

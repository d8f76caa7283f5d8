package repository

import app.model.Document
import app.model.GeoIpFailedDialog
import io.reactivex.Observable
import io.reactivex.Single

interface DetailApi {
    fun observeStatus(): Single<GeoIpFailedDialog>
    /**
     * Streams Document values, while observeStatus yields exactly one value.
     */
    fun getDetails(streamUrl: String): Observable<Document>
}

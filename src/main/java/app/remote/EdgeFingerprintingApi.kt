/*
 * A Retrofit call that sends a uid to a fixed endpoint and emits the parsed result once as a
 * Single.
 */
package app.remote

import retrofit2.http.GET
import retrofit2.http.Query
import pl.draribex.mobile.data.source.ixdador.service.pojo.EdgeFingerprintingPojo
import io.reactivex.Single

interface EdgeFingerprintingApi {

    @GET("mcr?sid=m3.01")
    fun getEdgeFingerprinting(@Query("uid") uid: String) : Single<EdgeFingerprintingPojo>

}

/*
 * A Retrofit interface with two suspend calls to the same consent script, each with fixed query
 * parameters. One returns a list of configurations and the other returns the public vendor list
 * version.
 */
package app.remote

import retrofit2.http.GET
import pl.draribex.mobile.data.source.ixdador.service.pojo.cmp.CmpConfigurationPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.cmp.VendorListVersionPojo

interface CmpConsentApi {
    @GET("consent_api.php?consentApiVersion=v2&configurationName=android-galverex-consent&consent=getConfiguration&device=android")
    suspend fun getConfiguration(): List<CmpConfigurationPojo>

    @GET("consent_api.php?consentApiVersion=v2&consent=getPublicVendorListVersion")
    suspend fun getPublicVendorListVersion(): VendorListVersionPojo

}

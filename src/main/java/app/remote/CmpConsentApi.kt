package app.remote

import cs.f_2
import pl.draribex.mobile.data.source.ixdador.service.pojo.cmp.CmpConfigurationPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.cmp.VendorListVersionPojo

interface CmpConsentApi {
    /**
     * Both calls share consent_api.php and differ only by the fixed query string written into each
     * path.
     */
    @f_2("consent_api.php?consentApiVersion=v2&configurationName=android-galverex-consent&consent=getConfiguration&device=android")
    suspend fun getConfiguration(): List<CmpConfigurationPojo>

    /**
     * Unlike getConfiguration, this returns a single object rather than a list.
     */
    @f_2("consent_api.php?consentApiVersion=v2&consent=getPublicVendorListVersion")
    suspend fun getPublicVendorListVersion(): VendorListVersionPojo

}

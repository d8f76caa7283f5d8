package pl.draribex.mobile.data.source.ixdador.service.pojo

import pl.draribex.mobile.data.source.ixdador.service.pojo.search.SearchHistoryPojo

/**
 * Every field is a val fixed at null, so Kotlin code can never change them; only reflective field
 * writes can give them values.
 */
class ApiInfoPojo {

    internal val version: ApiVersionPojo? = null

    internal val defaultLanguage: String? = null

    internal val defaultTenant: String? = null

    internal val languages: List<String>? = null

    internal val maxProfilesCount: Int? = null

    internal val maxProfileNameLength: Int? = null

    internal val resourcesUrl: String? = null

    internal val logoLocation: String? = null

    internal val msisdnCountryPrefix: String? = null

    internal val tvodVerificationMethod: String? = null

    internal val ssoApps: List<SsoAppPojo>? = null

    internal val searchHistoryPojo: SearchHistoryPojo? = null

    internal val badge: BadgePojo? = null
}

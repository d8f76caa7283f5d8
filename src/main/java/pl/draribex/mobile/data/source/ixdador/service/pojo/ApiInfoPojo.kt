package pl.draribex.mobile.data.source.ixdador.service.pojo

import pl.draribex.mobile.data.source.ixdador.service.pojo.search.SearchHistoryPojo

/**
 * Every field starts at null; the JSON reader (Moshi's Kotlin adapter, which writes only mutable
 * properties outside the constructor) gives them their values.
 */
class ApiInfoPojo {

    internal var version: ApiVersionPojo? = null

    internal var defaultLanguage: String? = null

    internal var defaultTenant: String? = null

    internal var languages: List<String>? = null

    internal var maxProfilesCount: Int? = null

    internal var maxProfileNameLength: Int? = null

    internal var resourcesUrl: String? = null

    internal var logoLocation: String? = null

    internal var msisdnCountryPrefix: String? = null

    internal var tvodVerificationMethod: String? = null

    internal var ssoApps: List<SsoAppPojo>? = null

    internal var searchHistoryPojo: SearchHistoryPojo? = null

    internal var badge: BadgePojo? = null
}

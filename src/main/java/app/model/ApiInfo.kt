/*
 * Holds the service configuration the client reads: version numbers, profile limits, languages,
 * branding and resource locations, tenant, verification method, phone prefix, single sign-on apps
 * and search history settings.
 */
package app.model

import app.livetv.SearchHistory
import app.payment.AuthMethod

data class ApiInfo(
    val majorVersionNumber: Int,
    val minorVersionNumber: Int,
    val versionName: String,
    val maxProfileNameLength: Int,
    val maxProfilesCount: Int,
    val defaultLanguage: String,
    val languages: MutableList<String>,
    val badgeInfo: BadgeInfo,
    val logoLocation: String,
    val resourcesUrl: String,
    val defaultTenant: String,
    val tvodVerificationMethod: AuthMethod,
    val msisdnCountryPrefix: String,
    val ssoApps: List<SsoApp>,
    val searchHistory: SearchHistory,
) {
}

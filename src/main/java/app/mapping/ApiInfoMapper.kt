/*
 * Builds the domain ApiInfo from the API info response and gives each missing field a fallback: -1
 * for numbers, an empty string for text, an empty list for languages and SSO apps, and false and 0
 * for the search history settings.
 */
package app.mapping

import app.livetv.SearchHistory
import app.model.ApiInfo
import app.model.BadgeInfo
import app.payment.AuthMethod
import pl.draribex.mobile.data.source.ixdador.service.pojo.ApiInfoPojo

object ApiInfoMapper : ModelMapper<Nothing?, ApiInfoPojo, ApiInfo> {

    override fun pojoToDomain(pojoModel: ApiInfoPojo): ApiInfo {

        // The arguments are positional, so their order must follow the ApiInfo constructor. The
        // verification method name goes to AuthMethod.fromName as it is, null included, and each
        // SSO app goes through SsoAppMapper.
        return ApiInfo(
            pojoModel.version?.major ?: -1,
            pojoModel.version?.minor ?: -1,
            pojoModel.version?.version ?: "",
            pojoModel.maxProfileNameLength ?: -1,
            pojoModel.maxProfilesCount ?: -1,
            pojoModel.defaultLanguage ?: "",
            pojoModel.languages?.toMutableList() ?: mutableListOf(),
            BadgeInfo(
                pojoModel.badge?.newDaysLimit ?: -1,
                pojoModel.badge?.lastChanceDaysLimit ?: -1
            ),
            pojoModel.logoLocation ?: "",
            pojoModel.resourcesUrl ?: "",
            pojoModel.defaultTenant ?: "",
            AuthMethod.fromName(pojoModel.tvodVerificationMethod),
            pojoModel.msisdnCountryPrefix ?: "",
            pojoModel.ssoApps?.map { SsoAppMapper.pojoToDomain(it) } ?: emptyList(),
            SearchHistory(pojoModel.searchHistoryPojo?.bookmarkEnabled ?: false,
                pojoModel.searchHistoryPojo?.profileItemsLimit ?: 0)
        )

    }
}

/*
 * Holds one BaseApi under the systemNotificationRepo name, with no added behaviour.
 */
package app.interactor

import repository.BaseApi

class SystemNotificationRepoHolder(
    val systemNotificationRepo: BaseApi
)

/*
 * Holds one ActionApi under the notificationRepo name, with no added behaviour.
 */
package app.interactor

import repository.ActionApi

class NotificationRepoHolder(
    val notificationRepo: ActionApi
)

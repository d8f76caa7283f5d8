/*
 * Holds one ActionApi under the notificationsRepo name, with no added behaviour.
 */
package app.interactor

import repository.ActionApi

class NotificationsRepoHolder(
    val notificationsRepo: ActionApi
)

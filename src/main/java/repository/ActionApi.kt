/*
 * Declares one call that shares a Notification and reports only completion or failure as a
 * Completable.
 */
package repository

import app.model.Notification
import io.reactivex.Completable

interface ActionApi {
    fun shareWeb(notification: Notification): Completable
}

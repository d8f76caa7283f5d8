/*
 * Saves a notification locally as an ActionApi action. shareWeb logs the notification's id and
 * title, maps it to a NotificationEntity through NotificationMapper, and returns the DAO insert as
 * a Completable subscribed on the io scheduler.
 */
package pl.draribex.mobile.data.source.ixdador

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import app.mapping.NotificationMapper
import app.model.Notification
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.mobile.data.source.ixdador.db.dao.NotificationDao
import pl.draribex.mobile.data.source.ixdador.db.model.NotificationEntity
import repository.ActionApi

class NotificationRepository(private val db: IxdaDorDatabase) : ActionApi {

    /**
     * This getter asks the database for the DAO on every access instead of caching it.
     */
    private val dao: NotificationDao
        get() = db.notificationDao()

    override fun shareWeb(notification: Notification): Completable {
        Logger.d("add repo " + notification.id + " " + notification.title)
        return dao.insert(notification.toNotificationEntity()).subscribeOn(Schedulers.io())
    }

    private fun Notification.toNotificationEntity(): NotificationEntity = NotificationMapper.toEntity(this)
}

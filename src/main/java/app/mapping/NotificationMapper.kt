/*
 * Maps notifications between the app model and the database entity in both directions. The pojo
 * type is Void, so pojoToDomain keeps the throwing default.
 */
package app.mapping

import app.model.Notification
import pl.draribex.mobile.data.source.ixdador.db.model.NotificationEntity

object NotificationMapper : ModelMapper<NotificationEntity, Void, Notification> {

    fun toEntity(model: Notification) = NotificationEntity(
            id = model.id,
            title = model.title,
            body = model.body,
            clickAction = model.clickAction,
            iconUrl = model.iconUrl,
            isExpandable = model.isExpandable,
            expandedImageUrl = model.expandedImageUrl,
            receivedAt = model.receivedAt
    )

    /**
     * Passes fields positionally with id last, so this order must match the Notification
     * constructor's parameter order, unlike toEntity, which uses named arguments.
     */
    override fun toDomain(entityModel: NotificationEntity) =
        Notification(
                entityModel.title,
                entityModel.body,
                entityModel.clickAction,
                entityModel.iconUrl,
                entityModel.isExpandable,
                entityModel.expandedImageUrl,
                entityModel.receivedAt,
                entityModel.id
        )
}

/*
 * Converts bookmarks between server responses, stored entities and domain models. An entity keeps
 * only the product id and type. The full content item is cached in BookmarkItemDao when toEntity
 * or toBookmarkEntity builds an entity, and toModel looks it up again, so a model can only be
 * built for an entity whose item was stored earlier.
 */
package app.mapping

import app.model.Bookmark
import app.model.programme.Episode
import app.model.programme.Vod
import app.schedule.time.minOfDay
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.IxdaDorItemConverter5
import pl.draribex.mobile.data.source.ixdador.db.dao.BookmarkItemDao
import pl.draribex.mobile.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.mobile.data.source.ixdador.service.pojo.bookmark.BookmarkPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.bookmark.BookmarkTypePojo
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import playback.Content2

object BookmarkMapper {

    fun toModels(entityModelList: List<BookmarkEntity>): List<Bookmark> {
        return entityModelList.mapNotNull { toModel(it) }
    }

    /**
     * Returns null when BookmarkItemDao has no item for the entity's id and type, and toModels
     * then drops it; a null playTime becomes 0.
     */
    fun toModel(entityModel: BookmarkEntity): Bookmark? {
        return BookmarkItemDao.getItem(
            Content2.Key(
                entityModel.productId,
                entityModel.productType)
        )?.let {
            Bookmark(
                bookmarkType = entityModel.bookmarkType.toModelType(),
                playTime = entityModel.playTime ?: 0,
                watchedAt = entityModel.watchedAt,
                modifiedAt = entityModel.modifiedAt,
                item = it
            )
        }
    }

    fun toEntities(pojoModelList: List<BookmarkPojo>, type: BookmarkTypePojo): List<BookmarkEntity> {
        return pojoModelList.mapNotNull { toEntity(it, type) }
    }

    /**
     * Returns null when the response has no item or the converter cannot turn it into content.
     * Otherwise the converted item is cached under its id and type before the entity refers to it,
     * and a missing modification time becomes minOfDay.
     */
    fun toEntity(pojoModel: BookmarkPojo, bookmarkType: BookmarkTypePojo): BookmarkEntity? {
        pojoModel.item?.let {
            IxdaDorItemConverter5.convert(it)?.let { item ->
                BookmarkItemDao.setItem(item)
                return BookmarkEntity(
                    productId = item.id,
                    productType = item.type,
                    bookmarkType = bookmarkType.toEntityType(),
                    playTime = pojoModel.playTime ?: 0,
                    watchedAt = pojoModel.watchedAt,
                    modifiedAt = pojoModel.modifiedAt ?: minOfDay
                )
            }
            return null
        } ?: kotlin.run {
            return null
        }
    }

    fun toBookmarkEntity(item: Content2,
                         bookmarkType: Bookmark.BookmarkType,
                         lastPlayedTimestamp: Int?): BookmarkEntity {

        BookmarkItemDao.setItem(item)
        // A WATCHED bookmark counts as watched only for a Vod or Episode whose play time is known
        // and at least its minimum watched duration. For example, with a minimum of 600, a play
        // time of 650 sets watchedAt and 500 leaves it null.
        val watched = bookmarkType == Bookmark.BookmarkType.WATCHED && when {
            (item is Vod) && (lastPlayedTimestamp != null)               ->
                lastPlayedTimestamp >= item.bookmarkWatchedMinimumDuration

            (item is Episode) && (lastPlayedTimestamp != null)           ->
                lastPlayedTimestamp >= item.bookmarkWatchedMinimumDuration

            else                                                         -> false
        }
        // One server time stamps both watchedAt and modifiedAt, so a watched bookmark gets equal
        // values for the two.
        val currentTime = ServerClock.getServerNow()
        return BookmarkEntity(
                productId = item.id,
                productType = item.type,
                bookmarkType = bookmarkType.toEntityType(),
                playTime = lastPlayedTimestamp,
                watchedAt = if (watched) currentTime else null,
                modifiedAt = currentTime
        )
    }
}

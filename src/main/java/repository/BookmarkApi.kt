/*
 * Declares bookmark and watch-history operations as RxJava types. Writes and clears return
 * Completable, so they signal only completion or failure. The read calls observeBookmarks,
 * getWatchHistory, getDuration and getProgress each return a Single that emits one value.
 * getBookmarks and hasBookmark return an Observable, which may emit more than once.
 */
package repository

import app.model.Bookmark
import app.model.Bookmark.BookmarkType
import app.model2.ContentItem
import org.threeten.bp.ZonedDateTime
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import playback.Content2

interface BookmarkApi {
    fun saveBookmark(
        contentId: Int,
        type: BookmarkType
    ): Completable


    /**
     * time defaults to null, so callers may omit it.
     */
    fun postBookmark(
        content: Content2,
        type: BookmarkType,
        time: Int? = null
    ): Completable

    fun getBookmarks(contentId: BookmarkType): Observable<List<Bookmark>>

    fun hasBookmark(
        contentItem: Int,
        type: BookmarkType
    ): Observable<Boolean>

    fun observeBookmarks(): Single<List<Pair<Content2, ZonedDateTime>>>
    fun clearBookmarks(): Completable
    /**
     * Overloads saveBookmark: this form is keyed by a ContentItem with remainingTime and tracks,
     * unlike the contentId and BookmarkType form above.
     */
    fun saveBookmark(
        item: ContentItem,
        remainingTime: Int,
        tracks: Int
    ): Completable

    fun getWatchHistory(): Single<List<ContentItem>>
    fun getDuration(contentId: Int): Single<Int>
    fun getProgress(contentId: Int): Single<ZonedDateTime>
    fun deleteBookmark(contentId: Int  ): Completable
    fun removeBookmark(contentId: Int): Completable
    fun resetBookmarks(): Completable
    /**
     * force defaults to false when it is not given.
     */
    fun updateBookmarks(force: Boolean = false): Completable

}

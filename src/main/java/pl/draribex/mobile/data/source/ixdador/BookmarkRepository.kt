/*
 * Keeps bookmarks and search history in step between the local database DAOs and the remote
 * service, scoped to the first profile that getProfiles emits. Server fetches for a bookmark type
 * send a cached cookie value and a kids flag, and updateBookmarks merges the watched and favourite
 * lists into one local replacement, while postBookmark writes locally and remotely at the same
 * time. Each search history insert is followed by trimming to a per-profile and an overall limit.
 * The cookie store is shared state: its bookmark cookies feed the server fetches and are cleared
 * by updateBookmarks(true) and resetBookmarks.
 */
package pl.draribex.mobile.data.source.ixdador

import app.model.Bookmark
import app.model.Bookmark.BookmarkType
import playback.Content2
import app.model2.ContentItem
import app.mapping.BookmarkMapper
import app.mapping.toEntityType
import app.mapping.toPojoType
import app.mapper.SearchHistoryItemMapper
import app.remote.IxdaDorApi
import logging.Logger
import app.schedule.time.maxOfDay
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.mobile.data.source.ixdador.db.model.BookmarkEntity
import pl.draribex.mobile.data.source.ixdador.db.model.search.SearchHistoryEntity
import pl.draribex.mobile.data.source.ixdador.service.pojo.bookmark.BookmarkRequestBody
import pl.draribex.mobile.domain.interactor.ixdador.server.ServerClock
import repository.BookmarkApi
import repository.PlayerApi
import repository.ProfileManagerApi
import java.net.CookieStore
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZonedDateTime

class BookmarkRepository(
    private val ixdaDorDatabase: IxdaDorDatabase,
    private val ixdaDorRemoteService: IxdaDorApi,
    private val cookieStore: CookieStore,
    private val profileRepo: ProfileManagerApi,
    private val styleRepo: PlayerApi,
) : BookmarkApi {


    /**
     * Reads the stored watched-at time on the io scheduler; any DAO error is replaced by maxOfDay,
     * so subscribers do not receive an error from this call.
     */
    override fun getProgress(v: Int): Single<ZonedDateTime> {
        return ixdaDorDatabase.bookmarkDao().getWatchedAt(v)
            .subscribeOn(Schedulers.io())
            .onErrorReturn { maxOfDay }
    }

    /**
     * Deletes the bookmark remotely with the current profile's id and token, and only after that
     * completes deletes the local row for the mapped entity type. If there is no profile or the
     * remote call fails, the local row is kept.
     */
    override fun saveBookmark(itemId: Int, type: BookmarkType): Completable {
        Logger.d("deleteBookmark $itemId ${type.name}")

        return profileRepo.getProfiles()
            .firstOrError()
            .flatMapCompletable { profile ->
                ixdaDorRemoteService.deleteBookmark(itemId, type.name, profile.id, profile.token)
            }
            .andThen(
                ixdaDorDatabase.bookmarkDao().delete(itemId, type.toEntityType())
            ).subscribeOn(Schedulers.io())
    }

    /**
     * Goes to the server on every call rather than the local table, and keeps only each model's
     * item and modifiedAt.
     */
    override fun observeBookmarks(): Single<List<Pair<Content2, ZonedDateTime>>> {
        return getBookmarksFromServer(BookmarkType.SEARCH).map { bookmarks ->
            BookmarkMapper.toModels(bookmarks).map { m ->
                Pair(m.item, m.modifiedAt)
            }
        }
    }

    /**
     * Emits again whenever the DAO reports a change; after an error it emits false once and the
     * stream ends.
     */
    override fun hasBookmark(contentId: Int, type: BookmarkType): Observable<Boolean> {
        Logger.d("isInBookmarks $contentId ${type.name}")

        return ixdaDorDatabase.bookmarkDao()
            .trackHasBookmark(contentId, type.toEntityType())
            .subscribeOn(Schedulers.io())
            .map { it }
            .onErrorReturn { false }
    }

    /**
     * Fails if either the profile or the player source fails, because kid mode must be resolved
     * before the request is built.
     */
    private fun getBookmarksFromServer(bookmarkType: BookmarkType): Single<List<BookmarkEntity>> {
        return isKidModeActive()
            .flatMap { kidMode: Boolean ->
                val loadType = bookmarkCookieValue(bookmarkType)
                // the kids flag is only sent when kid mode is on
                val loadTypeKidMode: Boolean? = if (kidMode) kidMode else null

                Logger.d("updateBookmarks() ${bookmarkType} hash=$loadType kids=$kidMode")

                ixdaDorRemoteService.getBookmarks(
                    bookmarkType.toPojoType().name,
                    loadType,
                    loadTypeKidMode
                )
            }
            .map { BookmarkMapper.toEntities(it.items, it.type) }
            .doOnSuccess { Logger.d("updateBookmarks() ${bookmarkType} ${it.size}") }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Only WATCHED, FAVOURITE and SEARCH have cookies; any other type returns null without reading
     * the store. The first cookie with a matching name across all stored URIs wins.
     */
    private fun bookmarkCookieValue(bookmarkType: BookmarkType): String? {
        val cookieName: String = when (bookmarkType) {
            BookmarkType.WATCHED -> "cache_bookmark_watched"
            BookmarkType.FAVOURITE -> "cache_bookmark_favourite"
            BookmarkType.SEARCH -> "cache_bookmark_search"
            else -> return null
        }

        return cookieStore.cookies.firstOrNull { it.name == cookieName }?.value
    }

    /**
     * Without a profile, the search history is read with profile id -1 and Int.MAX_VALUE as the
     * rating.
     */
    override fun getWatchHistory(): Single<List<ContentItem>> {
        return profileRepo.getProfiles()
            .firstOrError()
            .map {
                Pair(it.id, it.maxRating)
            }
            .onErrorResumeNext {
                Single.just(Pair(-1, Int.MAX_VALUE))
            }
            .flatMap { (profileId, maxRating) ->
                ixdaDorDatabase.searchHistoryDao().getSearchHistoryList(profileId, maxRating)
            }
            .map {
                it.map { it1 ->
                    SearchHistoryItemMapper.toDomain(it1.searchHistory)
                }
            }
    }

    /**
     * A DAO error gives 0 instead of failing.
     */
    override fun getDuration(v: Int): Single<Int> {
        return this.ixdaDorDatabase.bookmarkDao().getPlayTime(v).subscribeOn(Schedulers.io())
            .onErrorReturn { 0 }
    }

    /**
     * Posts a SEARCH add with a null play time for the current profile; the local database is not
     * touched.
     */
    override fun removeBookmark(id: Int): Completable {
        return profileRepo.getProfiles()
            .firstOrError()
            .flatMapCompletable { profile ->
                val body = BookmarkRequestBody(id, profile, null)

                ixdaDorRemoteService.addBookmark(body, BookmarkType.SEARCH.name)
            }
    }

    /**
     * Cookies are cleared before the fetches, so bookmarkCookieValue finds no watched or favourite
     * value to send. Both lists are fetched in parallel, and a failure in either means nothing is
     * written locally.
     */
    override fun updateBookmarks(clearCookies: Boolean): Completable {
        Logger.d("updateBookmarks()")

        return Completable.fromCallable {
            if (clearCookies) {
                clearBookmarkCookies()
            }
        }.andThen(
            Singles.zip(
                getBookmarksFromServer(BookmarkType.WATCHED),
                getBookmarksFromServer(BookmarkType.FAVOURITE)
            ) { watchedBookmarks, favouriteBookmarks ->
                val all = arrayListOf<BookmarkEntity>().apply {
                    // Example: watched [A with playTime 120] and favourites [A with playTime 0, B]
                    // give [A watched 120, A favourite 120, B favourite].
                    addAll(watchedBookmarks)
                    addAll(favouriteBookmarks.map { mergeBookmark(watchedBookmarks, it) })
                }

                all
            }.flatMapCompletable {
                Logger.d("updateBookmarks() size=${it.size}")
                // The whole table is replaced in one synchronous call, so rows absent from the
                // server response are gone afterwards.
                Completable.fromCallable {
                    ixdaDorDatabase.bookmarkDao().replaceAllSync(it)
                }
            }).subscribeOn(Schedulers.io())

    }


    /**
     * Runs the deletion path of saveBookmark for every server SEARCH bookmark at once; each
     * deletion's error is swallowed so the others still run. An empty list completes at once, but
     * a failed fetch fails the whole call.
     */
    override fun clearBookmarks(): Completable {
        return getBookmarksFromServer(BookmarkType.SEARCH).flatMapCompletable {
            it.map { bookmarkEntity ->
                saveBookmark(bookmarkEntity.productId, BookmarkType.SEARCH)
                    .onErrorResumeNext { Completable.complete() }
            }.toTypedArray()
                .let {
                    Completable.mergeArray(*it)
                }
        }
    }


    /**
     * Only the first watched entry with the same productId is used; the copy changes playTime
     * alone, so the favourite keeps its own type and other fields.
     */
    private fun mergeBookmark(
        watchedBookmarks: List<BookmarkEntity>,
        bookmarkEntity: BookmarkEntity
    ): BookmarkEntity {
        val matchingBookmark =
            watchedBookmarks.firstOrNull { it.productId == bookmarkEntity.productId }
        return if (matchingBookmark != null) {
            bookmarkEntity.copy(playTime = matchingBookmark.playTime)
        } else {
            bookmarkEntity
        }
    }

    /**
     * mergeArray subscribes to the local insert and the remote add together, so neither waits for
     * the other. If one fails the result fails, but the other may already have taken effect.
     */
    override fun postBookmark(
        item: Content2,
        bookmarkType: BookmarkType,
        playTime: Int?
    ): Completable {
        Logger.d("postBookmark id=${item.id} type=${item.type} playTime=${playTime} || ${bookmarkType}")

        return Completable.mergeArray(
            ixdaDorDatabase
                .bookmarkDao()
                .insert(
                    BookmarkMapper.toBookmarkEntity(item, bookmarkType, playTime)
                ),
            profileRepo.getProfiles().firstOrError()
                .flatMapCompletable {
                    val body = BookmarkRequestBody(item.id, it, playTime)

                    ixdaDorRemoteService.addBookmark(body, bookmarkType.name)
                })
            .subscribeOn(Schedulers.io())
    }

    /**
     * The DAO is queried by type and the rows are filtered by the same type again before they are
     * mapped to models.
     */
    override fun getBookmarks(type: BookmarkType): Observable<List<Bookmark>> {
        Logger.d("getBookmarksByType ${type}")

        val entityType = type.toEntityType()

        return ixdaDorDatabase.bookmarkDao()
            .trackBookmarks(type.toEntityType())
            .map {
                it.filter { it.bookmarkType == entityType }
            }
            .subscribeOn(Schedulers.io())
            .map { BookmarkMapper.toModels(it) }
    }

    /**
     * The cookies are cleared only after the local delete completes, so a failed delete leaves
     * them in place.
     */
    override fun resetBookmarks(): Completable {
        Logger.d("invalidateBookmarks()")

        return ixdaDorDatabase.bookmarkDao().deleteAll()
            .doOnComplete {
                clearBookmarkCookies()
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Stores the item under the current profile, or -1 without one, stamped with ServerClock's
     * time; trimming starts only after the insert completes.
     */
    override fun saveBookmark(item: ContentItem, searchHistoryMaxItems: Int, maxItemsForAllProfiles: Int): Completable {
        return profileRepo.getProfiles()
            .firstOrError()
            .map {
                it.id
            }
            .onErrorResumeNext {
                Single.just(-1)
            }
            .map { profileId ->
                val searchHistoryItem = SearchHistoryItemMapper.toEntity(item)
                SearchHistoryEntity(profileId, ServerClock.getServerNow(), searchHistoryItem)
            }
            .flatMapCompletable { entity ->
                ixdaDorDatabase.searchHistoryDao().insert(entity)
            }
            .andThen(tryRemoveWhenLimitExceeded(searchHistoryMaxItems, maxItemsForAllProfiles))

    }

    /**
     * Passes v straight to the search history DAO's clear.
     */
    override fun deleteBookmark(v: Int): Completable {
        return ixdaDorDatabase.searchHistoryDao().clear(v)
    }

    private fun countSearchHistory(): Int {
        return ixdaDorDatabase.searchHistoryDao().countItems()
    }

    private fun countSearchHistoryForProfile(profile: Int): Int {
        return ixdaDorDatabase.searchHistoryDao().countItemsForProfile(profile)
    }

    // Drops the oldest search history rows above the per-profile and the overall limit.
    private fun tryRemoveWhenLimitExceeded(searchHistoryMaxItems: Int, maxItemsForAllProfiles: Int): Completable {
        return profileRepo.getProfiles().firstOrError()
            .map { it.id }
            .onErrorResumeNext {
                Single.just(-1)
            }
            .flatMapCompletable { activeProfileId ->
                Completable.create {
                    // Example: with a per-profile limit of 10 and 13 rows, removeLastRows gets 3
                    // for that profile.
                    val searchHistoryForProfile = countSearchHistoryForProfile(activeProfileId)
                    if (searchHistoryForProfile > searchHistoryMaxItems) {
                        ixdaDorDatabase.searchHistoryDao().removeLastRows(activeProfileId, searchHistoryForProfile - searchHistoryMaxItems)
                    }
                    // The overall count is read after the per-profile trim, so rows just removed
                    // are not counted again.
                    val searchHistory = countSearchHistory()
                    if (searchHistory > maxItemsForAllProfiles) {
                        ixdaDorDatabase.searchHistoryDao().removeLastRows(searchHistory - maxItemsForAllProfiles)
                    }
                    it.onComplete()
                }
            }
    }


    /**
     * True when the profile is a kids profile or the player forces kid mode; both sources must
     * emit a first value.
     */
    private fun isKidModeActive(): Single<Boolean> {
        val s1: Single<Boolean> = profileRepo.getProfiles()
            .firstOrError()
            .map {
                it.isKids
            }

        val s2: Single<Boolean> = styleRepo.observePlayer()
            .firstOrError()
            .map {
                it.isForcedKidMode
            }

        return Singles.zip(s1, s2) { t1, t2 ->
            t1 || t2
        }
    }

    /**
     * Only the watched and favourite cookies are removed from every URI; the search cookie stays,
     * so SEARCH fetches still send its value.
     */
    private fun clearBookmarkCookies() {
        cookieStore.urIs.forEach { uri ->
            cookieStore.get(uri)
                .filter { cookie -> cookie.name == "cache_bookmark_watched" || cookie.name == "cache_bookmark_favourite" }
                .forEach { cookieStore.remove(uri, it) }
        }
    }

    companion object

}

/*
 * Keeps the available items in a BehaviorSubject and refreshes them from the remote API before
 * handing out views of the list. Each public read goes through fetchAndThen, which starts a
 * background fetch unless the data counts as fresh. The fetch runs under a read-write lock and
 * first asks the server for a modification marker. It downloads and maps the items only when that
 * marker has changed. lastFetchTime and apiModifiedAt are written under that lock, and resetTimers
 * and clearFavorites rewrite them to delay or force the next fetch.
 */
package pl.draribex.mobile.data.source.ixdador

import android.os.SystemClock
import org.threeten.bp.ZonedDateTime
import app.headers.ModifiedAtHeaderReader
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import logging.Logger
import app.mapping.AvailableItemMapper
import app.model.AvailableItem
import pl.draribex.mobile.subscribeWithLog
import app.remote.IxdaDorApi
import repository.FavoriteApi
import app.schedule.time.minOfDay

class IxdaDorPaidProductsRepository(
    private val ixdaDorRemoteService: IxdaDorApi
) : FavoriteApi {

    /**
     * A value of 0 means no fetch has completed, and isDataUpToDate treats that as stale. After a
     * success it holds the completion time; after a failure it holds a time in the future.
     */
    private var lastFetchTime: Long = 0
    private val availableItemsSubject = BehaviorSubject.create<List<AvailableItem>>()
    private val cache by lazy {
        ModifiedAtHeaderReader()
    }
    /**
     * The last marker read by headPaidProducts. An empty value makes the next head check report a
     * change.
     */
    private var apiModifiedAt: String = ""
    private val lock = ReentrantReadWriteLock()

    init {
        // Seeds the subject so that getFavorite and new subscribers get a value before the first
        // fetch ends.
        availableItemsSubject.onNext(emptyList())
    }

    // Emits straight away when the data is fresh, otherwise only after a fetch has finished.
    private fun <T> fetchAndThen(observable: Observable<T>): Observable<T> {
        return if (isDataUpToDate(elapsedRealtime())) {
            observable.subscribeOn(Schedulers.io())
        } else {
            // The fetch starts at call time, not when the returned Observable is subscribed.
            // doFinally completes the subject on success, error or dispose, which releases waiting
            // readers.
            val fetchFinishedSubject = CompletableSubject.create()
            getFavoriteCount()
                .doFinally { fetchFinishedSubject.onComplete() }
                .subscribeWithLog()

            fetchFinishedSubject
                .andThen(observable)
        }
    }

    override fun getFavorites(): Observable<List<AvailableItem>> =
        fetchAndThen(availableItemsSubject)

    override fun getFavorite(): Single<List<AvailableItem>> =
        fetchAndThen(availableItemsSubject).firstOrError()

    override fun isFavorite(id: Int): Observable<Boolean> {
        val isFavorite = availableItemsSubject.map { list ->
            list.containsId(id)
        }
        return fetchAndThen(isFavorite)
    }

    override fun getFavoriteCount(): Completable =
        Completable.fromCallable {
            fetchPaidProductsLocked()
        }
            .subscribeOn(Schedulers.io())
            .doOnDispose {
                Logger.w("fetchPaidProducts() - process was interrupted, resetting timers.")
                resetTimers()
            }
            .doOnError {
                Logger.e(it)
                resetTimers()
            }

    override fun getFavorites(id: Int): Observable<Pair<Boolean, ZonedDateTime>> {
        val favoriteStatus = availableItemsSubject.map { availableList ->
            val availableItem = availableList.firstOrNull { it.id == id.toLong() }
            (availableItem != null) to (availableItem?.till ?: minOfDay)
        }

        return fetchAndThen(favoriteStatus)
    }

    override fun clearFavorites(): Completable =
        Completable.fromCallable {
            Logger.d("reloadPaidProducts() start")
            lock.write {
                lastFetchTime = 0
                apiModifiedAt = ""
            }
        }
            .andThen(getFavoriteCount())
            .doOnError {
                lock.write {
                    availableItemsSubject.onNext(emptyList())
                }
            }

    private fun fetchPaidProductsLocked() {
        Logger.d("fetchPaidProducts() start")
        // This time is read before locking. If another thread finishes a fetch while this one
        // waits, its later lastFetchTime makes the recheck pass, and this call returns without
        // fetching.
        val currTime = elapsedRealtime()

        lock.read {
            Logger.d("fetchPaidProducts() read lock check if data is up to date")
            if (isDataUpToDate(currTime)) {
                Logger.d("fetchPaidProducts() read lock data is up to date")
                return
            }
            Logger.d("fetchPaidProducts() read lock data is not up to date")
        }

        // The read lock is released first because ReentrantReadWriteLock cannot upgrade a held
        // read lock to a write lock.
        lock.write {

            Logger.d("fetchPaidProducts() write lock check if data is up to date")
            if (isDataUpToDate(currTime)) {
                Logger.d("fetchPaidProducts() write lock data is up to date")
                return
            }
            Logger.d("fetchPaidProducts() write lock data is not up to date - checking if fetch needed")

            headPaidProducts().flatMapCompletable { isFetchNeeded ->
                Logger.d("fetchPaidProducts() is fetch needed $isFetchNeeded")
                if (isFetchNeeded) {
                    ixdaDorRemoteService.getAvailableItems()
                        .map {
                            AvailableItemMapper.toItems(it)
                        }
                        .flatMapCompletable { list ->
                            availableItemsSubject.onNext(list)
                            Logger.d("fetchPaidProducts() fetched: ${list.size}")
                            Completable.complete()
                        }
                } else {
                    Completable.complete()
                }
            }.blockingAwait()

            lastFetchTime = elapsedRealtime()
        }
    }

    // Emits true when the server's modification marker is empty or differs from the stored one.
    private fun headPaidProducts(): Single<Boolean> {
        Logger.d("headPaidProducts()")
        return ixdaDorRemoteService.getAvailableItemsChanged().flatMap { response ->
                val currApiModifiedAt = cache.readModifiedAt(response)
                Logger.d("headPaidProducts() currApiModifiedAt = $currApiModifiedAt")

                if (currApiModifiedAt != "" &&
                    currApiModifiedAt == apiModifiedAt
                ) {
                    return@flatMap Single.just(false)
                }

                if (currApiModifiedAt == "") {
                    Logger.d("headPaidProducts() currApiModifiedAt is empty")
                }

                // The marker is stored before the download runs, so a failed download leaves the
                // new marker in place until resetTimers clears it.
                apiModifiedAt = currApiModifiedAt
                Single.just(true)
            }
    }

    private fun elapsedRealtime(): Long =
        SystemClock.elapsedRealtime()

    private fun resetTimers() {
        lock.write {
            // With REPEAT_DELAY at 0, a failure at 10000 ms sets lastFetchTime to 15000. A check
            // at 12000 then counts as up to date, and checks from 15000 on do not.
            lastFetchTime = elapsedRealtime() - REPEAT_DELAY + RETRY_DELAY
            apiModifiedAt = ""
        }
    }

    private fun isDataUpToDate(currTime: Long) =
        lastFetchTime != 0L && currTime < lastFetchTime + REPEAT_DELAY

    private fun List<AvailableItem>.containsId(id: Int) = map { it.id }.contains(id.toLong())

    companion object {
        private const val RETRY_DELAY = 1000 * 5L
        private const val REPEAT_DELAY = 0L
    }
}

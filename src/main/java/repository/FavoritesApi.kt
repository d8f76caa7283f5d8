/*
 * Streams favorite ids as an Observable list and clears or removes favorites through Completable.
 */
package repository

import io.reactivex.Completable
import io.reactivex.Observable

interface FavoritesApi {
    fun observeFavoriteIds(): Observable<List<Int>>
    fun clearFavorites(): Completable
    fun removeFavorite(id: Int): Completable
}

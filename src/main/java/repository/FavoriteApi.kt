package repository

import app.model.AvailableItem
import common.DateTime
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FavoriteApi {
    /**
     * Overloaded: with no argument it lists items, while an Int id yields a flag paired with a
     * DateTime.
     */
    fun getFavorites(): Observable<List<AvailableItem>>
    fun getFavorite(): Single<List<AvailableItem>>
    fun isFavorite(id: Int): Observable<Boolean>
    fun clearFavorites(): Completable
    fun getFavorites(id: Int): Observable<Pair<Boolean, DateTime>>
    fun getFavoriteCount(): Completable
}

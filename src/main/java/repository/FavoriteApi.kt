package repository

import app.model.AvailableItem
import org.threeten.bp.ZonedDateTime
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FavoriteApi {
    /**
     * Overloaded: with no argument it lists items, while an Int id yields a flag paired with a
     * ZonedDateTime.
     */
    fun getFavorites(): Observable<List<AvailableItem>>
    fun getFavorite(): Single<List<AvailableItem>>
    fun isFavorite(id: Int): Observable<Boolean>
    fun clearFavorites(): Completable
    fun getFavorites(id: Int): Observable<Pair<Boolean, ZonedDateTime>>
    fun getFavoriteCount(): Completable
}

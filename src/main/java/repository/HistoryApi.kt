/*
 * Streams history ProgramItems as an Observable and removes one item by id through a Completable.
 */
package repository

import io.reactivex.Completable
import io.reactivex.Observable
import model.ProgramItem

interface HistoryApi {
    fun getHistory(): Observable<List<ProgramItem>>
    fun removeHistoryItem(itemId: Int): Completable
}

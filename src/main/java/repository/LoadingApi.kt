/*
 * Emits the loading state as an Observable stream of booleans.
 */
package repository

import io.reactivex.Observable

interface LoadingApi {
    fun isLoading(): Observable<Boolean>
}

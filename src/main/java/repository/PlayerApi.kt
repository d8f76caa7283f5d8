/*
 * Sets audio from a nullable drmType, exposes the AppUiStyle both as a stream and synchronously,
 * and stops through a Completable.
 */
package repository

import app.model.AppUiStyle
import io.reactivex.Completable
import io.reactivex.Observable

interface PlayerApi {
    fun setAudio(drmType: String?)

    fun observePlayer(): Observable<AppUiStyle>
    fun getPlayer(): AppUiStyle
    fun stop(): Completable
}

/*
 * Writes flags and values by string key through Completables. hasValue, isFlagSet and reset run
 * synchronously.
 */
package repository

import io.reactivex.Completable

interface PlayerStateApi {
    fun setFlag(
        key: String,
        value: Boolean
    ): Completable

    fun hasValue(key: String): Boolean
    fun setValue(connecting: String): Completable

    fun reset()
    fun isFlagSet(state: String, isolatedStorage: Boolean): Boolean
}

/*
 * Pairs synchronous String getters with setters that return Completable, and streams a token as an
 * Observable.
 */
package repository

import io.reactivex.Completable
import io.reactivex.Observable

interface SettingsApi {
    /**
     * Takes a config string together with a debugMode flag.
     */
    fun setOption(config: String, debugMode: Boolean): Completable

    fun observeToken(): Observable<String>
    fun setName(name: String): Completable
    fun getPassword(): String
    fun getEmail(): String
    fun setEmail(email: String): Completable
    /**
     * Tags are written and read back as a list of strings.
     */
    fun setTags(tags: List<String>): Completable

    fun getName(): String
    fun getTitle(): String
    fun getUrl(): String
    fun setUrl(socialUrl: String): Completable
    fun getTags(): List<String>
}

/*
 * Keeps the auth token in memory in a BehaviorSubject and persists it to private shared
 * preferences. The subject starts at a sentinel value. The first read through getToken,
 * isLoggedInSingle or isLoggedInObserver replaces that sentinel with the stored token, or with an
 * empty string if none is stored. setToken pushes each new value to observers and writes it to
 * disk. An empty token means logged out.
 */
package app.auth

import android.annotation.SuppressLint
import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import logging.Logger
import timber.log.Timber

class AuthTokenRepository(val context: Context) {

    /**
     * The sentinel tells "not yet loaded" apart from a stored empty token.
     */
    private val authTokenSubject =
            BehaviorSubject.createDefault("NOT_INITIALIZED")

    @SuppressLint("ApplySharedPref")
    fun setToken(authToken: String) {

        Timber.d("---- setTokens: auth=${masked(authToken)}")

        // An unchanged value causes neither an emission nor a disk write, so observers never see
        // the same token twice in a row.
        if (authTokenSubject.value == authToken) return

        authTokenSubject.onNext(authToken)

        Timber.d("---- setTokens: auth=${masked(authTokenSubject.value)}")

        // commit writes synchronously on the calling thread, so the token is on disk when setToken
        // returns.
        context
                .getSharedPreferences("TOKENS", Context.MODE_PRIVATE)
                .edit()
                .putString("auth_token", authToken)
                .commit()
    }

    /**
     * Nothing is cleared until the Completable is subscribed; clearing then emits an empty token
     * and persists it.
     */
    fun clearToken(): Completable = Completable.fromCallable {
        Timber.d("---- clear token")
        setToken("")
    }

    fun getTokenSingle(): Single<String> {
        Timber.d("---- getToken: cached: ${masked(authTokenSubject.value)} ")
        return Single.fromCallable { getToken() }
    }

    fun getToken(): String {
        loadTokenIfNeeded()
        return authTokenSubject.value ?: ""
    }

    /* lazy */
    fun loadTokenIfNeeded() {
        if (authTokenSubject.value == "NOT_INITIALIZED") {

            val authToken =
                    context
                            .getSharedPreferences("TOKENS", Context.MODE_PRIVATE)
                            .getString("auth_token", "") ?: ""

            Logger.let { }
            Timber.d("---- getToken: sharedPreferences: ${masked(authToken)}")

            authTokenSubject.onNext(authToken)
        }
    }

    fun isLoggedIn(): Boolean = getToken().isNotEmpty()

    fun isLoggedInSingle(): Single<Boolean> {
        loadTokenIfNeeded()
        // The check runs after loading, so the sentinel can no longer be the value compared here.
        return Single.just(authTokenSubject.value != "")
                .onErrorResumeNext(Single.just(false))
    }

    /**
     * Subscribers get the current login state at once, then again after each setToken that changes
     * the token.
     */
    fun isLoggedInObserver(): Observable<Boolean> {
        loadTokenIfNeeded()
        return authTokenSubject
                .map { it.isNotEmpty() }
    }

    // Keeps token values out of the logs
    private fun masked(token: String?): String? = if (token.isNullOrEmpty()) token else "***"
}

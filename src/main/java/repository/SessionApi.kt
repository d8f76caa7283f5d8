/*
 * Exposes session and account state as a mix of Observables, one-shot Singles and plain
 * properties. It also declares calls for login, logout, registration, profile selection, password
 * change and refresh, most of which return Completable or Single.
 */
package repository

import app.model.ApiInfo
import app.model.OtCode
import app.model.SubscriberDetail
import app.result.ResultCode
import domain.model.Agreement
import domain.model.Languages
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import pl.draribex.mobile.domain.ConsentManager

interface SessionApi {
    val isLoggedIn: Single<Boolean>
    fun observeStatus(): Observable<ApiInfo>
    fun observeUser(): Observable<SubscriberDetail>
    val currentUser: Single<OtCode>
    fun getToken(): String
    fun isGuest(): ConsentManager
    fun login(): Completable
    /**
     * account is the only nullable plain property; every other plain property is non-null.
     */
    val account: ApiInfo?
    val email: String
    val sessionId: Single<Languages>
    val userId: Observable<Boolean>
    val refreshToken: ZoneId
    val token: Single<ZonedDateTime>
    val isActive: Long
    fun getRegistration(id: String): Completable
    /**
     * Takes a Long profileId, while ProfileManagerApi.selectProfile takes a String.
     */
    fun selectProfile(profileId: Long): Completable
    val isPremium: Boolean
    fun refresh(): Single<List<Agreement>>
    /**
     * async defaults to true; logout below takes no argument.
     */
    fun logoutUser(async: Boolean = true): Completable
    fun getDetails(code: OtCode): Observable<OtCode.OtCodeStatus>
    fun changePassword(password: String): Single<ResultCode>
    val deviceName: String
    fun logout(): Completable
    fun submit(value: String): Completable
    val userName: String
    val isSubscribed: Boolean
}

/*
 * Implements SessionApi by tying remote account calls to local token, tenant, badge, server-time
 * and database stores, all exposed as RxJava streams or blocking getters. login() fetches the
 * subscriber detail, hands suspended or agreement-missing accounts to the error handler, and
 * otherwise saves the detail and refreshes dependent state. A fuller refresh runs when the stored
 * subscriber id differs from the new one. logout() reloads API info and publishes it through a
 * BehaviorSubject, which observeStatus() and account read. logoutUser() tears state down in a
 * fixed order and then reloads API info and the menu. One-time-code and SSO login turn HTTP
 * responses into status enums, storing tenant and token on success.
 */
package pl.draribex.mobile.data.source.ixdador

import android.content.Context
import android.util.Base64
import app.auth.AuthTokenRepository
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import logging.crash.recordException
import domain.model.Agreement
import domain.model.Languages
import app.network.errors.mapCompletableErrors
import app.network.errors.mapSingleErrors
import app.error.ErrorHandler
import app.error.NetworkException
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.net.CookieStore
import app.mapping2.LanguagesMapper
import app.mapping2.SoundtrackSubtitleMapper
import app.mapping.AgreementMapper
import app.mapping.ApiInfoMapper
import app.model.ApiInfo
import app.model.OtCode
import app.model.SubscriberDetail
import pl.draribex.mobile.data.source.ixdador.db.IxdaDorDatabase
import pl.draribex.mobile.data.source.ixdador.db.dao.BadgeInfoDao
import pl.draribex.mobile.data.source.ixdador.db.dao.ServerTimeDao
import pl.draribex.mobile.data.source.ixdador.db.dao.TenantDao
import pl.draribex.mobile.data.source.ixdador.db.model.ProfileEntity
import pl.draribex.mobile.data.source.ixdador.keeper.SessionKeepAlive
import pl.draribex.mobile.data.source.ixdador.service.pojo.login.LoginCodeErrorResponseBody
import pl.draribex.mobile.data.source.ixdador.service.pojo.login.LoginWithCodeRequestBody
import pl.draribex.mobile.data.source.ixdador.service.pojo.login.OneTimeCodeRequestBody
import pl.draribex.mobile.data.source.ixdador.service.pojo.login.OtcErrorResponseBody
import pl.draribex.mobile.data.source.ixdador.service.pojo.login.SubscriberDetailPojo
import pl.draribex.mobile.data.source.utils.getHeaderValue
import pl.draribex.mobile.domain.ConsentManager
import pl.draribex.mobile.domain.interactor.ixdador.UpdateMainMenuUseCase
import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import app.remote.IxdaDorApi
import repository.BookmarkApi
import repository.FavoriteApi
import repository.FavoritesApi
import repository.PlayerApi
import repository.ProfileManagerApi
import repository.SessionApi
import repository.SettingsApi
import app.result.ResultCode
import app.mapping3.OneTimeCodeMapper
import app.mapping3.ProfileMapper
import app.mapping3.SubscriberDetailsMapper
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

/**
 * Every collaborator is passed in through the constructor. Several getters below block the calling
 * thread on a database or token read, so they should not be called from the main thread.
 */
class IxdaDorRepository(
        private val context: Context,
        private val tokenDao: @JvmSuppressWildcards AuthTokenRepository,
        private val tenantDao: @JvmSuppressWildcards TenantDao,
        private val badgeInfoDao: @JvmSuppressWildcards BadgeInfoDao,
        private val paidProductRepo: @JvmSuppressWildcards FavoriteApi,
        private val languageRepo: @JvmSuppressWildcards SettingsApi,
        private val ixdaDorDatabase: @JvmSuppressWildcards IxdaDorDatabase,
        private val ixdaDorRemoteService: @JvmSuppressWildcards IxdaDorApi,
        private val serverTimeDao: @JvmSuppressWildcards ServerTimeDao,
        private val analyticsRepo: @JvmSuppressWildcards AnalyticsRepositoryImpl,
        private val profileRepo: @JvmSuppressWildcards ProfileManagerApi,
        private val styleRepo: @JvmSuppressWildcards PlayerApi,
        private val bookmarkRepo: @JvmSuppressWildcards BookmarkApi,
        private val reminderRepo: @JvmSuppressWildcards FavoritesApi,
        private val cookieStore: @JvmSuppressWildcards CookieStore,
        private val updateMainMenuUseCase: @JvmSuppressWildcards UpdateMainMenuUseCase,
        private val externalLogoutExceptionHandler: @JvmSuppressWildcards ErrorHandler
) : SessionApi {

    /**
     * Holds the most recent ApiInfo published by logout(). New subscribers to observeStatus() get
     * that last value replayed. account stays null until the first successful logout() emission.
     */
    private val apiInfoSubject = BehaviorSubject.create<ApiInfo>()

    /**
     * Reads the profile languages from the server and maps them to the domain type. Error mapping
     * comes after the mapper, so exceptions thrown while mapping also pass through it.
     */
    override val sessionId: Single<Languages> get() {
        return ixdaDorRemoteService.getProfileLanguages()
                .subscribeOn(Schedulers.io())
                .map { LanguagesMapper.pojoToDomain(it) }
                .mapSingleErrors()
    }

    /**
     * Sends the language wrapped as a subtitle body. submit() below sends the same endpoint a
     * soundtrack body.
     */
    override fun getRegistration(language: String): Completable {
        return ixdaDorRemoteService.updateDefaultProfileLanguage(SoundtrackSubtitleMapper.subtitlePojo(language))
                .subscribeOn(Schedulers.io())
                .mapCompletableErrors()
    }

    override fun submit(language: String): Completable {
        return ixdaDorRemoteService.updateDefaultProfileLanguage(SoundtrackSubtitleMapper.soundtrackPojo(language))
                .subscribeOn(Schedulers.io())
                .mapCompletableErrors()
    }

    /**
     * Unlike sessionId, errors are mapped before the domain mapper runs, so an exception thrown by
     * AgreementMapper is not passed through mapSingleErrors.
     */
    override fun refresh(): Single<List<Agreement>> {
        return ixdaDorRemoteService.getAgreements()
                .subscribeOn(Schedulers.io())
                .mapSingleErrors()
                .map { AgreementMapper.pojoToDomain(it) }
    }

    /**
     * No scheduler is set here, so the request runs wherever the caller subscribes.
     * createSubscriberUpdate later blocks on a database read inside this chain.
     */
    override fun login(): Completable {
        return ixdaDorRemoteService.getSubscriberDetail()
                .flatMapCompletable { subscriberDetail ->
                    saveSubscriberId(subscriberDetail)
                    // The subscriber id has already been recorded by this point, even for accounts
                    // that are about to be logged out externally.
                    val externalLogoutReason = checkExternalLogoutReason(subscriberDetail)
                    // In the external-logout case, the returned Completable completes normally and
                    // nothing is saved. The error reaches the caller only through
                    // externalLogoutExceptionHandler.
                    if (externalLogoutReason != null) {
                        // status is non-null here, because checkExternalLogoutReason only returns
                        // a value when status?.suspended or status?.missingAgreements is true.
                        val subscriberStatus = subscriberDetail.status.toString()
                        externalLogoutReason.recordException("External logout by subscriber status", subscriberStatus, subscriberStatus)
                        externalLogoutExceptionHandler.onError(externalLogoutReason)
                        Completable.complete()
                    } else {
                        createSubscriberUpdate(subscriberDetail)
                    }
                }
                .mapCompletableErrors()
    }

    private fun logLogoutFinished() {
        Timber.d("logout process finished successfully")
    }

    /**
     * concatArray stops at the first error, so if logout() fails, the merged menu, style and
     * favorites steps never run. Inside each merge, all sources run even if one fails, and the
     * errors are reported afterwards.
     */
    private fun buildRefreshCompletable(subscriberChanged: Boolean): Completable {
        return if (subscriberChanged) {
            Completable.concatArray(
                    logout(),
                    Completable.mergeArrayDelayError(
                            updateMainMenuUseCase(),
                            styleRepo.stop(),
                            paidProductRepo.clearFavorites()
                    )
            )
        } else {
            // When the subscriber is unchanged, API info is not reloaded and favorites are kept.
            // Only the menu (called with false) and the style repo are refreshed.
            Completable.mergeArrayDelayError(
                    updateMainMenuUseCase(false),
                    styleRepo.stop()
            )
        }
    }

    /**
     * Both a null pojo and a pojo with a null id fall back to SubscriberDetail.empty.id.
     * logoutUser passes null here to reset the key.
     */
    private fun saveSubscriberId(subscriberDetailPojo: SubscriberDetailPojo?) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("subscriberId", subscriberDetailPojo?.id ?: SubscriberDetail.empty.id)
    }

    private fun createSubscriberUpdate(subscriberDetailPojo: SubscriberDetailPojo): Completable {
        // The comparison is taken when this method is called, before the save in fromCallable
        // runs. This order matters because the save overwrites the stored detail. Example: stored
        // id A and incoming id B give true, which triggers the full refresh path. With nothing
        // stored, the comparison is against SubscriberDetail.empty's id.
        val currentSubscriberId = currentSubscriber().id
        val newSubscriberId = subscriberDetailPojo.id
        val subscriberIdHasChanged = currentSubscriberId != newSubscriberId
        return Completable.fromCallable { saveSubscriberDetails(subscriberDetailPojo) }
                .andThen(buildRefreshCompletable(subscriberIdHasChanged))
    }

    /**
     * Each mapped profile is stamped with the subscriber id before storage. A null profiles list
     * is treated as empty.
     */
    private fun saveSubscriberDetails(subscriberDetailPojo: SubscriberDetailPojo) {
        val profiles = subscriberDetailPojo.profiles?.map {
            val entity = ProfileMapper.toEntity(it)
            entity.subscriberDetailsId = subscriberDetailPojo.id
            entity
        } ?: emptyList<ProfileEntity>()

        // The first profile in server order is selected before the database is written. With no
        // profiles, no selection is made, and the profile table is still rewritten with an empty
        // list.
        if (profiles.isNotEmpty()) {
            profileRepo.selectProfile(profiles[0].uid)
        }

        // The transaction groups the subscriber-details and profile rewrites into one database
        // transaction.
        ixdaDorDatabase.runInTransaction {
            ixdaDorDatabase.subscriberDetailsDao().deleteAndInsert(SubscriberDetailsMapper.toEntity(subscriberDetailPojo))
            ixdaDorDatabase.profileDao().deleteAllAndInsert(profiles.toMutableList())
        }

        // A null token leaves the previously stored token in place.
        subscriberDetailPojo.token?.let {
            tokenDao.setToken(it)
        }
    }

    private fun checkExternalLogoutReason(subscriberDetailPojo: SubscriberDetailPojo): NetworkException? {
        // Suspension is checked first, so a status with both flags set reports
        // SUBSCRIBER_IS_SUSPENDED. A null status yields null.
        return when {
            subscriberDetailPojo.status?.suspended == true -> NetworkException(errorType = NetworkException.ErrorType.SUBSCRIBER_IS_SUSPENDED)
            subscriberDetailPojo.status?.missingAgreements == true -> NetworkException(errorType = NetworkException.ErrorType.AGREEMENTS_NOT_ALL_ACCEPTED)
            else -> null
        }
    }

    /**
     * Blocks until the token Single emits, and throws if it fails.
     */
    override val deviceName: String get() {
        return tokenDao.getTokenSingle().blockingGet()
    }

    override fun getToken(): String {
        return "https://vod.example/"
    }

    override val email: String get() {
        return Base64.encodeToString("USERNAME:PASSWORD".toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Despite its name, this method fetches API info and distributes it. The doOnNext steps run in
     * order for the single emission. The blockingAwait calls make sure both language settings are
     * written before the badge and tenant values. The subject is updated first, so observers see
     * the new info even if a later step throws and the Completable errors.
     */
    override fun logout(): Completable {
        return ixdaDorRemoteService.getApiInfo()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .map { apiModel -> ApiInfoMapper.pojoToDomain(apiModel) }
                .doOnNext { apiInfoSubject.onNext(it) }
                .doOnNext { apiModel ->
                    languageRepo.setUrl(apiModel.defaultLanguage).blockingAwait()
                    languageRepo.setTags(apiModel.languages).blockingAwait()
                }
                .doOnNext { apiModel ->
                    badgeInfoDao.newDaysLimit = apiModel.badgeInfo.newDaysLimit
                    badgeInfoDao.lastChanceDaysLimit = apiModel.badgeInfo.lastChanceDaysLimit
                    tenantDao.postDefaultTenantUid(apiModel.defaultTenant)
                }
                .doOnNext { apiModel -> styleRepo.setAudio(apiModel.logoLocation) }
                .ignoreElements()
    }

    /**
     * Time comes from serverTimeDao, as last set through selectProfile().
     */
    override val isActive: Long get() {
        return serverTimeDao.currentTimeInMillis()
    }

    override val refreshToken: ZoneId
        get() {
            return serverTimeDao.timeZone
        }

    /**
     * Only the HTTP Date header of the raw API-info response is used. It is parsed as RFC 1123, so
     * a missing or malformed header ends the Single with an error.
     */
    override val token: Single<ZonedDateTime> get() {
        return ixdaDorRemoteService.getRawApiInfo()
                .getHeaderValue("Date")
                .map({ str -> ZonedDateTime.parse(str, DateTimeFormatter.RFC_1123_DATE_TIME) })
                .subscribeOn(Schedulers.io())
    }

    /**
     * The time is stored only when the Completable is subscribed. An exception thrown by
     * updateServerTime is delivered to the emitter as an error.
     */
    override fun selectProfile(serverTime: Long): Completable {
        return Completable.create { emitter ->
            serverTimeDao.updateServerTime(serverTime)
            emitter.onComplete()
        }
    }

    /**
     * Emits the first stored subscriber, or SubscriberDetail.empty when the table is empty.
     * distinctUntilChanged drops database re-emissions that are equal to the previous value.
     */
    override fun observeUser(): Observable<SubscriberDetail> {
        return ixdaDorDatabase.subscriberDetailsDao().getAll()
                .map { SubscriberDetailsMapper.toDomain(it) }
                .map { it.firstOrNull() ?: SubscriberDetail.empty }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
    }

    /**
     * Blocks until the database emits its first value.
     */
    private fun currentSubscriber(): SubscriberDetail = observeUser().blockingFirst()

    override fun observeStatus(): Observable<ApiInfo> = apiInfoSubject

    override val account: ApiInfo? get() = apiInfoSubject.value

    /**
     * On a successful response, tenant and token are each stored only if present, and the result
     * is OTC_OK. A successful response with a null body maps to OTC_EXPIRED. On failure, the error
     * body is read once and parsed. An unreadable or missing body has a null errorCode and maps to
     * OTC_NOT_EXISTS. OTC_NOT_VERIFIED and DEVICE_CODE_EXPIRED_OR_NOT_EXISTS both map to
     * OTC_NOT_VERIFIED.
     */
    override fun getDetails(otCode: OtCode): Observable<OtCode.OtCodeStatus> {
        return ixdaDorRemoteService.loginWithOneTimeCode(OneTimeCodeRequestBody(otCode.getCode()))
                .subscribeOn(Schedulers.io())
                .map { response ->
                    return@map if (response.isSuccessful) {
                        response.body()?.run {
                            tenant?.let { uid -> tenantDao.postTenantUid(uid) }
                            token?.let { t -> tokenDao.setToken(t) }
                            OtCode.OtCodeStatus.OTC_OK
                        } ?: run {
                            OtCode.OtCodeStatus.OTC_EXPIRED
                        }
                    } else {
                        val errorPojo = response.errorBody()?.string()?.let { errorBodyAsString ->
                            parseJsonOrNull(otcErrorJsonAdapter, errorBodyAsString)
                        }
                        return@map when (errorPojo?.errorCode) {
                            OtcErrorResponseBody.ErrorCode.HTTP_SESSION_LIMIT_EXCEEDED -> OtCode.OtCodeStatus.HTTP_SESSION_LIMIT_EXCEEDED
                            OtcErrorResponseBody.ErrorCode.OTC_EXPIRED -> OtCode.OtCodeStatus.OTC_EXPIRED
                            OtcErrorResponseBody.ErrorCode.OTC_NOT_EXISTS -> OtCode.OtCodeStatus.OTC_NOT_EXISTS
                            OtcErrorResponseBody.ErrorCode.OTC_NOT_VERIFIED,
                            OtcErrorResponseBody.ErrorCode.DEVICE_CODE_EXPIRED_OR_NOT_EXISTS -> OtCode.OtCodeStatus.OTC_NOT_VERIFIED
                            null -> OtCode.OtCodeStatus.OTC_NOT_EXISTS
                        }
                    }
                }
    }

    /**
     * Uses the same success handling as getDetails, but for SSO codes. A null body, an unparseable
     * error body and any unlisted error code all map to GENERAL_ERROR.
     */
    override fun changePassword(code: String): Single<ResultCode> {
        return ixdaDorRemoteService.loginWithSso(code, LoginWithCodeRequestBody())
                .subscribeOn(Schedulers.io())
                .map { response ->
                    return@map if (response.isSuccessful) {
                        response.body()?.run {
                            tenant?.let { uid -> tenantDao.postTenantUid(uid) }
                            token?.let { t -> tokenDao.setToken(t) }
                            ResultCode.SUCCESS
                        } ?: run {
                            ResultCode.GENERAL_ERROR
                        }
                    } else {
                        val errorPojo = parseJsonOrNull(loginErrorJsonAdapter, response.errorBody()?.string())
                        return@map when (errorPojo?.errorCode) {
                            LoginCodeErrorResponseBody.ErrorCode.HTTP_SESSION_LIMIT_EXCEEDED -> ResultCode.SESSION_EXCEEDED
                            LoginCodeErrorResponseBody.ErrorCode.SSO_USER_NOT_AUTHORIZED -> ResultCode.CODE_INVALID
                            else -> ResultCode.GENERAL_ERROR
                        }
                    }
                }
    }

    /**
     * Requests new device codes from the server and maps them to an OtCode.
     */
    override val currentUser: Single<OtCode> get() {
        return ixdaDorRemoteService.createDeviceCodes()
                .subscribeOn(Schedulers.io())
                .map { OneTimeCodeMapper.pojoToDomain(it) }
    }

    /**
     * Blocking snapshot of the first stored subscriber's packetsNames. It returns "" when there is
     * no row or the field is null.
     */
    override val userName: String get() {
        return ixdaDorDatabase.subscriberDetailsDao().getAll()
                .blockingFirst()
                .firstOrNull()
                ?.packetsNames
                ?: ""
    }

    /**
     * isLoggedIn, userId and isPremium all read login state from tokenDao, as a Single, an
     * Observable and a synchronous value respectively.
     */
    override val isLoggedIn: Single<Boolean> get() = tokenDao.isLoggedInSingle()

    override val userId: Observable<Boolean> get() = tokenDao.isLoggedInObserver()

    override val isPremium: Boolean get() = tokenDao.isLoggedIn()

    /**
     * The first profiles emission is sent to analytics together with the tenant, which
     * tenantDao.getTenant() reads before the tenant is cleared below.
     */
    override fun logoutUser(deleteAllDownloadedVideos: Boolean): Completable {
        Timber.d("logoutUser()")
        return profileRepo.getProfiles().firstOrError()
                .flatMapCompletable { analyticsRepo.sendTenant(tenantDao.getTenant(), it) }
                .let {
                    // When the flag is set, the server logout runs in parallel with the analytics
                    // call. Otherwise the analytics call is merged with a no-op.
                    if(deleteAllDownloadedVideos) {
                        Completable.mergeArrayDelayError(it, ixdaDorRemoteService.logout())
                    }
                    else {
                        Completable.mergeArrayDelayError(it, Completable.complete())
                    }
                }
                .let {
                    // Runs the steps strictly in order: analytics and optional server logout, then
                    // local clearing, then the crash-key reset, then the API-info reload, then the
                    // menu and style refresh. Errors are delayed, so a failing step does not stop
                    // later steps, and the first error is reported at the end.
                    concatArrayDelayError(
                            it,

                            Completable.mergeArrayDelayError(
                                    clearCookies(),
                                    tokenDao.clearToken(),
                                    tenantDao.clear(),
                                    profileRepo.getActiveProfile(),
                                    ixdaDorDatabase.profileDao().clearAll(),
                                    ixdaDorDatabase.subscriberDetailsDao().deleteAll(),
                                    bookmarkRepo.clearBookmarks(),
                                    reminderRepo.clearFavorites()
                            ),
                            Completable.fromCallable {
                                saveSubscriberId(null)
                            },
                            logout(),
                            Completable.mergeArrayDelayError(
                                    updateMainMenuUseCase(),
                                    styleRepo.stop()
                            )
                    )
                }
                .doOnError { Timber.e(it, "Error during logout") }
                .doOnComplete(::logLogoutFinished)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Compares the first subscriber's aboActiveTill with the device clock, not with serverTimeDao.
     * A missing row or a null date gives false.
     */
    override val isSubscribed: Boolean get() {
        return ixdaDorDatabase.subscriberDetailsDao().getAll()
                .blockingFirst()
                .firstOrNull()
                ?.aboActiveTill
                ?.isAfter(ZonedDateTime.now()) ?: false
    }

    /**
     * Returns the SessionKeepAlive object itself.
     */
    override fun isGuest(): ConsentManager {
        return SessionKeepAlive
    }

    private fun clearCookies(): Completable {
        // Cookies are removed only when the Completable is subscribed, not when clearCookies() is
        // called.
        return Completable.fromCallable {
            cookieStore.removeAll()
        }
    }

    // Subscribes to the sources one at a time and reports errors only after all of them have finished.
    private fun concatArrayDelayError(vararg sources: CompletableSource): Completable {
        val source = Flowable.fromArray(*sources)
        // The concurrency limit of 1 is what makes the sources run sequentially in array order. A
        // higher limit would let them run in parallel.
        return Completable.mergeDelayError(source, 1)
    }

    /**
     * A null input and any exception thrown while parsing both return null. Callers then take
     * their null-errorCode branch.
     */
    private fun <T> parseJsonOrNull(adapter: JsonAdapter<T>, json: String?): T? {
        if (json == null) {
            return null
        }
        return try {
            adapter.fromJson(json)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Built lazily on first use, so a Moshi instance is created only once an SSO error body
     * actually needs parsing.
     */
    private val loginErrorJsonAdapter: JsonAdapter<LoginCodeErrorResponseBody> by lazy {
        val moshi = Moshi.Builder().build()
        moshi.adapter(LoginCodeErrorResponseBody::class.java)
    }

    /**
     * Created lazily in the same way, for one-time-code error bodies, with its own Moshi instance.
     */
    private val otcErrorJsonAdapter: JsonAdapter<OtcErrorResponseBody> by lazy {
        val moshi = Moshi.Builder().build()
        moshi.adapter(OtcErrorResponseBody::class.java)
    }

}

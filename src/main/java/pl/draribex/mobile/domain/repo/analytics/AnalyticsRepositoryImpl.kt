/*
 * Sends each event to three analytics backends at once. A send call streams over the backend list
 * and uses flatMapCompletable to subscribe to every backend's Completable; the result completes
 * once all of them have. The backends are resolved from Koin by name when the object is built, and
 * the getters return those same instances.
 */
package pl.draribex.mobile.domain.repo.analytics

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.model.Profile
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

@Suppress("TooManyFunctions")
class AnalyticsRepositoryImpl : KoinComponent {

    /**
     * These must stay above analyticsProviders, because initializers run top to bottom and the
     * list reads these Lazy fields, which would still be null if declared later.
     */
    private val googleAnalytics: Lazy<AnalyticsRepository> = inject(named("GoogleAnalytics"))
    private val gemiusAnalytics: Lazy<AnalyticsRepository> = inject(named("GemiusAnalytics"))
    private val ixleraAnalytics: Lazy<AnalyticsRepository> = inject(named("IxleraAnalytics"))

    /**
     * Built in the constructor, so reading .value here resolves all three Koin bindings eagerly;
     * list order sets the subscription order, not the completion order.
     */
    private val analyticsProviders: List<AnalyticsRepository> =
        listOf(
            getGoogleAnalytics(),
            getGemiusAnalytics(),
            getIxleraAnalytics(),
        )

    /**
     * subscribeOn runs the list iteration and each provider call on an IO thread, and observeOn
     * delivers completion or error on an IO thread as well.
     */
    private fun applySchedulers(completable: Completable): Completable {
        return completable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    /**
     * Completes after every backend's trackLogin completes; the first backend error ends the call
     * with that error and disposes the rest, and the other send methods behave the same way.
     */
    fun sendLogin(): Completable =
        Observable.fromIterable(analyticsProviders)
            .flatMapCompletable { provider -> provider.trackLogin() }
            .let(::applySchedulers)

    fun sendRegister(): Completable =
        Observable.fromIterable(analyticsProviders)
            .flatMapCompletable { provider -> provider.trackRegister() }
            .let(::applySchedulers)

    fun sendStart(): Completable =
        Observable.fromIterable(analyticsProviders)
            .flatMapCompletable { provider -> provider.trackStart() }
            .let(::applySchedulers)

    fun sendAboStatus(userId: String, subUserId: String, isAbo: Boolean): Completable =
        Observable.fromIterable(analyticsProviders)
            .flatMapCompletable { provider ->
                provider.trackAboStatus(userId, subUserId, isAbo)
            }
            .let(::applySchedulers)

    fun sendMaxRating(userId: String, subUserId: String, maxRating: Int): Completable =
        Observable.fromIterable(analyticsProviders)
            .flatMapCompletable { provider ->
                provider.trackMaxRating(userId, subUserId, maxRating)
            }
            .let(::applySchedulers)

    fun sendProfileSwitch(previusUser: Profile, currentProfile: Profile): Completable =
        Observable.fromIterable(analyticsProviders)
            .flatMapCompletable { provider ->
                provider.trackProfileSwitch(previusUser, currentProfile)
            }
            .let(::applySchedulers)

    /**
     * tenant and profile are non-null here even though trackTenant accepts nulls, so this call
     * never passes a null to the backends.
     */
    fun sendTenant(tenant: String, profile: Profile): Completable =
        Observable.fromIterable(analyticsProviders)
            .flatMapCompletable { provider ->
                provider.trackTenant(tenant, profile)
            }
            .let(::applySchedulers)

    fun sendError(errorType: String): Completable =
        Observable.fromIterable(analyticsProviders)
            .flatMapCompletable { provider ->
                provider.trackError(errorType)
            }
            .let(::applySchedulers)

    fun getGoogleAnalytics(): AnalyticsRepository = googleAnalytics.value

    fun getGemiusAnalytics(): AnalyticsRepository = gemiusAnalytics.value

    fun getIxleraAnalytics(): AnalyticsRepository = ixleraAnalytics.value
}

/*
 * Wires analytics into Koin: three named singleton repositories, one per tracking backend, are
 * each wrapped by provider objects, and those providers are grouped behind AnalyticsController and
 * AnalyticsPlayer. The "GoogleAnalytics" repository backs the general, payment and player
 * providers, so all three report through the same instance. Qualifier strings must match exactly
 * between definitions and lookups, or resolution fails when the object is first requested.
 */
package app.di5

import app.analytics.AnalyticsController
import app.analytics.CompositeAnalyticsListener
import analytics.GemiusAnalyticsTracker as GemiusAnalyticsProvider
import app.analytics.ixlera.IxleraAnalyticsTracker as IxleraAnalyticsProvider
import app.analytics8.AnalyticsTracker as PaymentFirebaseAnalyticsProvider
import app.analytics9.AnalyticsTracker as FirebaseAnalyticsProvider
import app.analytics3.GemiusAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.draribex.mobile.data.source.analytics.ga.FirebaseAnalyticsTracker
import pl.draribex.mobile.data.source.analytics.ixlera.IxleraAnalyticsTracker
import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepository
import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl
import playback.analytics.AnalyticsPlayer
import playback.analytics.PlaybackAnalyticsController
import playback.analytics.PlaybackAnalyticsListener
import playback.analytics.PlayerProviders
import player.FirebasePlayerAnalyticsProvider

val analyticsModule = module {
    // Created lazily on first lookup, then reused by every factory below that asks for this
    // qualifier.
    single<AnalyticsRepository>(named("GoogleAnalytics")) {
        FirebaseAnalyticsTracker(androidContext())
    }
    single<AnalyticsRepository>(named("GemiusAnalytics")) {
        // The three get() calls are resolved by constructor parameter type.
        GemiusAnalytics(androidContext(), get(), get(), get())
    }
    single<AnalyticsRepository>(named("IxleraAnalytics")) {
        IxleraAnalyticsTracker(get(), get(), get())
    }
    // Bound under its concrete class rather than the AnalyticsRepository interface, so it does not
    // clash with the named entries above.
    single { AnalyticsRepositoryImpl() }

    factory(named("GoogleAnalyticsProvider")) {
        FirebaseAnalyticsProvider(get<AnalyticsRepository>(named("GoogleAnalytics")))
    }
    factory(named("PaymentFirebaseAnalyticsProvider")) {
        PaymentFirebaseAnalyticsProvider(get<AnalyticsRepository>(named("GoogleAnalytics")))
    }
    factory(named("GemiusAnalyticsProvider")) {
        GemiusAnalyticsProvider(get<AnalyticsRepository>(named("GemiusAnalytics")))
    }
    factory(named("IxleraAnalyticsProvider")) {
        IxleraAnalyticsProvider(get<AnalyticsRepository>(named("IxleraAnalytics")))
    }
    // Each request builds a new composite with fresh providers in this order: Firebase, payment,
    // Gemius, Ixlera. The repositories behind them stay shared.
    factory<AnalyticsController> {
        CompositeAnalyticsListener(
            listOf(
                get(named("GoogleAnalyticsProvider")) as FirebaseAnalyticsProvider,
                get(named("PaymentFirebaseAnalyticsProvider")) as PaymentFirebaseAnalyticsProvider,
                get(named("GemiusAnalyticsProvider")) as GemiusAnalyticsProvider,
                get(named("IxleraAnalyticsProvider")) as IxleraAnalyticsProvider
            )
        )
    }

    factory(named("FirebasePlayerAnalytics")) {
        FirebasePlayerAnalyticsProvider(get<AnalyticsRepository>(named("GoogleAnalytics")))
    }
    // Only the Firebase player provider is grouped here, so player events reach just the
    // "GoogleAnalytics" repository.
    factory<AnalyticsPlayer> {
        PlayerProviders(
            listOf(get(named("FirebasePlayerAnalytics")) as FirebasePlayerAnalyticsProvider)
        )
    }
    factory { PlaybackAnalyticsController(get(), get(), get()) }
    factory { PlaybackAnalyticsListener(get()) }
}

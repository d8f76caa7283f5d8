package player

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepository

/**
 * Holds the shared Firebase tracker for the player analytics; one is built on every lookup.
 */
class FirebasePlayerAnalyticsProvider(
    private val googleAnalytics: AnalyticsRepository
)

/*
 * Holds the given AnalyticsRepositoryImpl and exposes it unchanged through analytics.
 */
package app.analytics6

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl

class AnalyticsTracker(analyticsRepo: AnalyticsRepositoryImpl) {
    val analytics = analyticsRepo
}

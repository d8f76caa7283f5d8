/*
 * Holds a single AnalyticsRepository, exposed publicly as googleAnalytics.
 */
package app.analytics9

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepository

class AnalyticsHolder(
    val googleAnalytics: AnalyticsRepository
)

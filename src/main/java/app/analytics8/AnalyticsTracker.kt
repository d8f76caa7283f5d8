/*
 * Wraps an AnalyticsRepository supplied at construction and declares no other members.
 */
package app.analytics8

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepository

class AnalyticsTracker(
    private val googleAnalytics: AnalyticsRepository
)

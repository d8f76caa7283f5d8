/*
 * Holds one AnalyticsRepositoryImpl and exposes it as a public read-only property.
 */
package app.analytics5

import pl.draribex.mobile.domain.repo.analytics.AnalyticsRepositoryImpl

class AnalyticsHolder(val analyticsRepo: AnalyticsRepositoryImpl)

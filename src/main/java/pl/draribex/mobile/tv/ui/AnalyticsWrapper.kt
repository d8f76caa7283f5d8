package pl.draribex.mobile.tv.ui

import app.analytics.AnalyticsController
import app.analytics2.AppScreen

/**
 * Pairs an [AnalyticsController] with the screen it reports views for.
 */
data class AnalyticsWrapper(val analyticsController: AnalyticsController,
                            val screenName: AppScreen? = null)

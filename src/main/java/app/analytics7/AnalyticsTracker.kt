/*
 * Wraps an analytics observer; the class declares no behavior of its own.
 */
package app.analytics7

import pl.draribex.mobile.domain.repo.analytics.AnalyticsObserver

class AnalyticsTracker(val repo: AnalyticsObserver) {
}

/*
 * Declares an empty interface; implementing it adds no members.
 */
package pl.draribex.mobile.domain.repo.analytics

interface AnalyticsObserver

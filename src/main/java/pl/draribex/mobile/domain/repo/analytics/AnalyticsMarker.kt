/*
 * Declares an empty marker interface with no members to implement.
 */
package pl.draribex.mobile.domain.repo.analytics

interface AnalyticsMarker

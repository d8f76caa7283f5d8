/*
 * A type that may carry statistics parameters, or null when it has none.
 */
package playback

interface StatisticsHolder {

    val statistics: StatisticsParameters?
}

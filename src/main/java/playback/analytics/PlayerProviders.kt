/*
 * Wraps a list of untyped provider objects as an AnalyticsPlayer.
 */
package playback.analytics

class PlayerProviders(
    private val playerProviderList: List<Any>,
) : AnalyticsPlayer

package playback.analytics

/**
 * The player analytics that PlaybackAnalyticsController is given. Declares no members.
 */
interface AnalyticsPlayer

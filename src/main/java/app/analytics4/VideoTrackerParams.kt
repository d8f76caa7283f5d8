/*
 * Flattens one video playback's EventParameters into analytics key/value sets, either as an
 * Android Bundle or as an unbuilt TrackerParams.Builder. Both methods read only their arguments
 * and keep no state, so they can be called in any order. Each writes the same base keys first,
 * with text lowercased by the locale-independent lowercase(), then optional metadata keys, then
 * keys chosen by the AnalyticsEvent, then ad keys gated by useCustomVars. The two key sets differ
 * in how error_type is written and in the warn_* keys, which only the Bundle carries.
 */
package app.analytics4

import android.os.Bundle
import com.ixlera.sdk.event.TrackerParams
import events.AnalyticsEvent
import analytics.EventParameters

/**
 * Stateless singleton; each call builds a fresh Bundle or builder.
 */
object VideoTrackerParams {

    /**
     * Base keys are always written, with "" / 0 / false when missing. Optional metadata keys are
     * written only when non-null. Further keys depend on eventName, and ad keys on
     * useCustomVars.
     */
    fun toBundle(
        eventName: AnalyticsEvent,
        videoMetaData: EventParameters,
        useCustomVars: Boolean = false
    ): Bundle {
        // Bundle put calls replace any earlier value under the same key, so a later write in this
        // block wins over a default written above it.
        return Bundle().apply {
            putInt("id", videoMetaData.id)
            putString("name", videoMetaData.name.lowercase())
            putInt("length", videoMetaData.length ?: 0)
            putString("main_category", videoMetaData.mainCategory?.lowercase() ?: "")
            putString("sub_category", videoMetaData.subCategory?.lowercase() ?: "")
            putString("age_category", videoMetaData.ageCategory ?: "")
            putBoolean("if_live", videoMetaData.isLive ?: false)
            // Null or empty subtitles become the literal "OFF", kept uppercase, while any other
            // value is lowercased, e.g. "EN" gives "en" and "" gives "OFF".
            putString(
                "subtitles",
                videoMetaData.subtitles.isNullOrEmpty().let { isEmpty ->
                    if (isEmpty) "OFF" else videoMetaData.subtitles?.lowercase()
                }
            )
            putString("channel", videoMetaData.channel?.lowercase() ?: "")
            // full_screen is a constant true and reads nothing from videoMetaData.
            putBoolean("full_screen", true)
            // Unlike the other text keys, a missing quality defaults to "auto" rather than "".
            putString("quality", videoMetaData.quality?.lowercase() ?: "auto")
            putString("sound", videoMetaData.sound?.lowercase() ?: "")
            putString("distribution_mode", videoMetaData.distributionMode?.lowercase() ?: "")
            // isPayable takes priority and payable is read only when isPayable is null; e.g.
            // isPayable=false with payable=true stores false, while isPayable=null with
            // payable=true stores true.
            putBoolean(
                "payable",
                videoMetaData.isPayable ?: videoMetaData.payable ?: false
            )
            putBoolean("is_abo", videoMetaData.isAbo ?: false)
            putBoolean("is_logged", videoMetaData.isLogged ?: false)
            putString("user_payments", videoMetaData.userPayments?.lowercase() ?: "")
            // Written for any event when errorType is non-null; for VIDEO_ERROR the branch below
            // writes the key again, so there it is present even when errorType is null, as "".
            videoMetaData.errorType?.lowercase()?.let { putString("error_type", it) }
            videoMetaData.subCategory?.lowercase()?.let { putString("sub_category", it) }
            // season and episode are stored as ints through toInt() and left out when null.
            videoMetaData.season?.let { putInt("season", it.toInt()) }
            videoMetaData.episode?.let { putInt("episode", it.toInt()) }
            videoMetaData.director?.lowercase()?.let { putString("director", it) }
            videoMetaData.scenario?.lowercase()?.let { putString("scenario", it) }
            videoMetaData.cast?.lowercase()?.let { putString("cast", it) }
            // premiere_year is left out unless the converted year is positive, so a year of 0 adds
            // no key.
            videoMetaData.premiereYear?.let { if (it.toInt() > 0) putInt("premiere_year", it.toInt()) }
            videoMetaData.country?.lowercase()?.let { putString("country", it) }

            // Event-specific keys; events not listed here add nothing in this step.
            when (eventName) {
                AnalyticsEvent.VIDEO_PROGRESS,
                AnalyticsEvent.VIDEO_PROGRESS_LIVE,
                AnalyticsEvent.VIDEO_PLAYER_OFF,
                AnalyticsEvent.VIDEO_FINISH -> {
                    // Both watching-time values default to 0 when the metadata has none.
                    putInt("watching_time", videoMetaData.watchingTime ?: 0)
                    putInt("watching_time_delta", videoMetaData.watchingTimeDelta ?: 0)
                }
                AnalyticsEvent.VIDEO_ERROR -> {
                    putString("error_type", videoMetaData.errorType?.lowercase() ?: "")
                    putInt("watching_time", videoMetaData.watchingTime ?: 0)
                }
                // warn_code, warn_type and warn_message exist only in the Bundle form, each
                // defaulting to "".
                AnalyticsEvent.VIDEO_COMMERCIALS_ERROR -> {
                    putString("warn_code", videoMetaData.warnCode?.lowercase() ?: "")
                    putString("warn_type", videoMetaData.warnType?.lowercase() ?: "")
                    putString("warn_message", videoMetaData.warnMessage?.lowercase() ?: "")
                }
                else -> Unit
            }

            // Ad keys are added only when the caller opts in; the default false leaves them out
            // for every event.
            if (useCustomVars) {
                putString("video_ad_block_type", videoMetaData.adBlockType?.lowercase() ?: "")
                putInt("video_ad_block_start", videoMetaData.adBlockStart ?: 0)
                putString("video_ad_config_id", videoMetaData.adConfigId?.lowercase() ?: "")
                putInt("video_ad_block_length_estimate", videoMetaData.adBlockLengthEstimate ?: 0)
                putInt("video_ad_block_ad_number", videoMetaData.adBlockAdNumber ?: 0)
                putString("video_ad_name", videoMetaData.adName?.lowercase() ?: "")
                putString("video_ad_type", videoMetaData.adType?.lowercase() ?: "")
                putString("video_ad_id", videoMetaData.adId?.lowercase() ?: "")
                putInt("video_ad_position", videoMetaData.adPosition ?: 0)
                putInt("video_ad_length", videoMetaData.adLength ?: 0)
                // video_ad_watching_time needs both useCustomVars and VIDEO_COMMERCIALS_FINISH; a
                // VIDEO_COMMERCIALS_FINISH call without useCustomVars gets no ad keys at all.
                if (eventName == AnalyticsEvent.VIDEO_COMMERCIALS_FINISH) {
                    putInt("video_ad_watching_time", videoMetaData.adWatchingTime ?: 0)
                }
            }
        }
    }

    /**
     * Same base keys and defaults as toBundle. Here error_type appears only for VIDEO_ERROR,
     * and no warn_* keys are added. The builder is returned unbuilt so callers can add more.
     */
    fun toTrackerParams(
        eventName: AnalyticsEvent,
        videoMetaData: EventParameters,
        useCustomVars: Boolean = false
    ): TrackerParams.Builder = TrackerParams.Builder()
        .add("id", videoMetaData.id)
        .add("name", videoMetaData.name.lowercase())
        .add("length", videoMetaData.length ?: 0)
        .add("main_category", videoMetaData.mainCategory?.lowercase() ?: "")
        .add("sub_category", videoMetaData.subCategory?.lowercase() ?: "")
        .add("age_category", videoMetaData.ageCategory ?: "")
        .add("if_live", videoMetaData.isLive ?: false)
        .add(
            "subtitles",
            videoMetaData.subtitles.isNullOrEmpty().let { isEmpty ->
                if (isEmpty) "OFF" else videoMetaData.subtitles?.lowercase()
            }
        )
        .add("channel", videoMetaData.channel?.lowercase() ?: "")
        .add("full_screen", true)
        .add("quality", videoMetaData.quality?.lowercase() ?: "auto")
        .add("sound", videoMetaData.sound?.lowercase() ?: "")
        .add("distribution_mode", videoMetaData.distributionMode?.lowercase() ?: "")
        .add(
            "payable",
            videoMetaData.isPayable ?: videoMetaData.payable ?: false
        )
        .add("is_abo", videoMetaData.isAbo ?: false)
        .add("is_logged", videoMetaData.isLogged ?: false)
        .add("user_payments", videoMetaData.userPayments?.lowercase() ?: "")
        .apply {
            // Inside apply the optional keys are added conditionally on the chained builder, and
            // apply returns that same receiver, so the caller gets one builder holding both the
            // base and the conditional keys.
            videoMetaData.subCategory?.lowercase()?.let { add("sub_category", it) }
            videoMetaData.season?.let { add("season", it.toInt()) }
            videoMetaData.episode?.let { add("episode", it.toInt()) }
            videoMetaData.director?.lowercase()?.let { add("director", it) }
            videoMetaData.scenario?.lowercase()?.let { add("scenario", it) }
            videoMetaData.cast?.lowercase()?.let { add("cast", it) }

            // Same rule as the Bundle form: a null or non-positive year adds no key.
            videoMetaData.premiereYear?.let { if (it.toInt() > 0) add("premiere_year", it.toInt()) }
            videoMetaData.country?.lowercase()?.let { add("country", it) }

            // Same event grouping as toBundle, except that VIDEO_COMMERCIALS_ERROR falls through
            // to the no-op branch.
            when (eventName) {
                AnalyticsEvent.VIDEO_PROGRESS,
                AnalyticsEvent.VIDEO_PROGRESS_LIVE,
                AnalyticsEvent.VIDEO_PLAYER_OFF,
                AnalyticsEvent.VIDEO_FINISH -> {
                    add("watching_time", videoMetaData.watchingTime ?: 0)
                    add("watching_time_delta", videoMetaData.watchingTimeDelta ?: 0)
                }
                // For VIDEO_ERROR, a null errorType still yields the key, with an empty string.
                AnalyticsEvent.VIDEO_ERROR -> {
                    add("error_type", videoMetaData.errorType?.lowercase() ?: "")
                    add("watching_time", videoMetaData.watchingTime ?: 0)
                }
                else -> Unit
            }

            // The ad block matches the Bundle form, with the same defaults and the same opt-in
            // flag.
            if (useCustomVars) {
                add("video_ad_block_type", videoMetaData.adBlockType?.lowercase() ?: "")
                add("video_ad_block_start", videoMetaData.adBlockStart ?: 0)
                add("video_ad_config_id", videoMetaData.adConfigId?.lowercase() ?: "")
                add("video_ad_block_length_estimate", videoMetaData.adBlockLengthEstimate ?: 0)
                add("video_ad_block_ad_number", videoMetaData.adBlockAdNumber ?: 0)
                add("video_ad_name", videoMetaData.adName?.lowercase() ?: "")
                add("video_ad_type", videoMetaData.adType?.lowercase() ?: "")
                add("video_ad_id", videoMetaData.adId?.lowercase() ?: "")
                add("video_ad_position", videoMetaData.adPosition ?: 0)
                add("video_ad_length", videoMetaData.adLength ?: 0)
                // As in toBundle, the ad watching time is added only for VIDEO_COMMERCIALS_FINISH,
                // defaulting to 0.
                if (eventName == AnalyticsEvent.VIDEO_COMMERCIALS_FINISH) {
                    add("video_ad_watching_time", videoMetaData.adWatchingTime ?: 0)
                }
            }
        }
}

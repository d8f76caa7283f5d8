/*
 * Builds the user-facing labels for playback track choices. formatTrackLabel dispatches on the
 * track kind: audio and subtitle tracks show their language name in the primary locale, and video
 * tracks show a height or an automatic label. Any other kind falls back to its key. Fixed labels
 * come from Android string resources through the given Context.
 */
package pl.draribex.mobile.tv.utils

import android.content.Context
import app.format.TrackFormat
import app.format.TrackFormat.AudioTrackFormat
import app.format.TrackFormat.DimensionTrackFormat
import app.format.TrackFormat.DimensionTrackFormat.AutoDimensionFormat
import app.format.TrackFormat.DimensionTrackFormat.FixedDimensionFormat
import app.format.TrackFormat.TextTrackFormat
import app.format.TrackFormat.TextTrackFormat.EmptyTextFormat
import app.format.TrackFormat.TextTrackFormat.LabeledTextFormat
import app.res.StringIds
import java.util.Locale

fun formatAudioLanguage(track: AudioTrackFormat, context: Context): String {
  val trackLanguageInLowerCase = track.language.lowercase()
  // The code is compared in lower case, so any casing of the undetermined-language code und gets
  // the original-track label.
  return if (trackLanguageInLowerCase == "und") {
    context.getString(StringIds.playback_settings_original_track)
  } else {
    // The display name is written in the primary locale, and capitalize upper-cases its first
    // letter.
    Locale(track.language).getDisplayLanguage(LocaleUtils.getPrimaryLocale(context.resources)).capitalize(Locale.ROOT)
  }
}

fun formatSubtitleLanguage(track: TextTrackFormat, context: Context): String {
  return when (track) {
    is EmptyTextFormat -> context.getString(StringIds.settings_disabledSubtitlesLabel)
    is LabeledTextFormat -> Locale(track.language)
      .getDisplayLanguage(LocaleUtils.getPrimaryLocale(context.resources))
      .capitalize(Locale.ROOT)
  }
}

fun formatVideoQualityLabel(track: DimensionTrackFormat, context: Context): String {
  return when (track) {
    is AutoDimensionFormat -> context.getString(StringIds.settings_autoAdaptiveLabel)
    is FixedDimensionFormat -> "${track.height}p"
  }
}

fun TrackFormat.formatTrackLabel(ctx: Context): String {
  return when (this) {
    is AudioTrackFormat -> formatAudioLanguage(this, ctx)
    is TextTrackFormat -> formatSubtitleLanguage(this, ctx)
    is DimensionTrackFormat -> formatVideoQualityLabel(this, ctx)
    else -> key
  }
}

package player.util

import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import com.ixdador.ui.view.Placeholder
import com.ixdador.ui.view.SubtitlesStyle

/**
 * Helper class for applying custom style to [SubtitleView] subtitles.
 */
object SubtitleStyler {

    internal fun Placeholder.toCaptionStyle(): CaptionStyleCompat {
        throw NullPointerException()
    }

    /**
     * Applies text view size setting.
     *
     * @param textSize Text size for subtitle, as a fraction of the view height.
     * @param subtitles View for rendering subtitles, must be instance of [SubtitleView]
     */
    internal fun applyTextSize(textSize: Float, subtitles: SubtitleView) {
        // With false, the size is a fraction of the view height minus its top and bottom padding.
        return subtitles.setFractionalTextSize(textSize, false)
    }

    /**
     * Applies text view size setting scaled from the default fractional size.
     *
     * @param textSize Scale applied to the default text size fraction.
     * @param subtitles View for rendering subtitles, must be instance of [SubtitleView]
     */
    internal fun applyScaledTextSize(textSize: Float, subtitles: SubtitleView) {
        // For example, a scale of 2.0 gives a fraction of 0.1066 of the view height.
        applyTextSize(0.0533f * textSize, subtitles)
    }

    /**
     * Applies custom style to subtitles view.
     *
     * @param style Subtitle style to be applied.
     * @param subtitles View for rendering subtitles, must be instance of [SubtitleView]
     */
    internal fun applyStyle(style: SubtitlesStyle, subtitles: SubtitleView) {
        subtitles.setStyle(style.captionStyle)
    }
}

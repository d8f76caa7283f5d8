package com.ixdador.ui.view

import com.google.android.exoplayer2.ui.CaptionStyleCompat

/**
 * The look PlaybackView.setSubtitlesStyle gives the player's subtitles, as the caption style the
 * subtitle view draws with.
 */
class SubtitlesStyle(val captionStyle: CaptionStyleCompat)

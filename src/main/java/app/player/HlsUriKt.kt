/*
 * Detects HLS media by a case-insensitive ".m3u8" ending on the full URI string.
 */
package app.player

import android.net.Uri

fun Uri.isHlsUri() =
    hasHlsExtension()

fun Uri.hasHlsExtension() =
    this.toString().endsWith(".m3u8", true)

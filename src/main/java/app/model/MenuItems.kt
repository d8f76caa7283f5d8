/*
 * Finds the first menu item whose Detail destination is OTT live content, or null.
 */
package app.model

import playback.Content2

fun List<MenuItem>.findFirstOttLive(): MenuItem? =
    find { it.deeplink is Destination.Detail && it.deeplink.type == Content2.ContentType.OTT_LIVE }

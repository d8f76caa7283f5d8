package app.playback

import app.content.ContentItem

/**
 * One page of VOD items, with the offset and limit that place it in the list.
 */
class VodPage<DEEPLINK>(
    val offset: Int,
    val limit: Int,
    val vods: List<ContentItem<DEEPLINK>>
)

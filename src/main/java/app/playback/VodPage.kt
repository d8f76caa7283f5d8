package app.playback

import app.content.ContentItem

/**
 * One page of VOD items of a section, with the offset and limit that place it in the list.
 */
class VodPage<DEEPLINK>(
    val offset: Int,
    val limit: Int,
    val vods: List<ContentItem<DEEPLINK>>,
    val sectionId: Int
)

/*
 * Groups one channel's identity, display flags and EPG entries, generic over the deep-link type.
 */
package epg

class ChannelEpg<DEEPLINK>(
    val channelId: String,
    val channelName: String,
    val channelImage: String,
    val isFavorite: Boolean,
    val isHd: Boolean,
    val isNew: Boolean,
    val isAdult: Boolean,
    val list: List<EpgEntry<DEEPLINK>>
)

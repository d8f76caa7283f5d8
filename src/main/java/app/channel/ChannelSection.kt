/*
 * Bundles a channel's identity and status flags with its EpgProgram list.
 */
package app.channel

class ChannelSection(
    val channelId: String,
    val channelName: String,
    val channelImage: String,
    val isVisible: Boolean,
    val isFavorite: Boolean,
    val isLocked: Boolean,
    val isRecording: Boolean,
    val list: List<EpgProgram>
)

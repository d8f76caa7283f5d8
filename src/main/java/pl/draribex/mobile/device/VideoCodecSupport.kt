package pl.draribex.mobile.device

import android.media.MediaCodec
import android.media.MediaCodecInfo.CodecCapabilities
import pl.draribex.mobile.domain.DevLogger
import repository.FlagApi

class VideoCodecSupport(private val logger: DevLogger) : FlagApi {

    /**
     * The probe runs once, on the first read of isFoodieFlagEnabled, and the result is kept for this
     * instance.
     */
    private val adaptivePlaybackSupported: Boolean by lazy { probeAdaptivePlayback() }

    override fun isFoodieFlagEnabled(): Boolean = adaptivePlaybackSupported

    // Checks whether the HEVC decoder supports adaptive playback.
    private fun probeAdaptivePlayback(): Boolean {
        return try {
            val codec = MediaCodec.createDecoderByType("video/hevc")
            try {
                codec.codecInfo.getCapabilitiesForType("video/hevc").isFeatureSupported(CodecCapabilities.FEATURE_AdaptivePlayback)
            } finally {
                codec.release()
            }
        } catch (e: Throwable) {
            // IllegalArgumentException is treated as "no HEVC decoder" and not logged; any other
            // failure is logged. Both cases report false.
            if (e !is IllegalArgumentException) logger.error(logTag, e)
            false
        }
    }

    companion object {
        private val logTag = VideoCodecSupport::class.java.simpleName
    }
}

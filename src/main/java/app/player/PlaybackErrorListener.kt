package app.player

import android.media.DeniedByServerException
import android.media.NotProvisionedException
import android.media.UnsupportedSchemeException
import ce.EventTimeUtils
import logging.Logger
import com.google.android.exoplayer2.a3_2
import com.google.android.exoplayer2.e3_2
import com.google.android.exoplayer2.v_2
import com.google.android.exoplayer2.x1_2
import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import l8.b0_2
import l8.c0_2
import t6.c_2
import t7.u_2
import t7.x_2
import ud.causedBy
import ud.hasCause
import w6.z_2

class PlaybackErrorListener(
    onPlaybackError: (PlaybackException) -> Any,
) : c_2 {

    private val errorCallback = onPlaybackError

    private var pendingError: Pair<Throwable, PlaybackErrorCode>? = null

    override fun b(
        eventTime: c_2.a_2,
        loadEventInfo: u_2,
        mediaLoadData: x_2,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        val uri = loadEventInfo.c
        val isHls = uri.isHlsUri()
        val uriStr = loadEventInfo.c.toString()

        // The first matching branch wins. A blank URI is reported as EMPTY_DATA_URI whatever the
        // cause, and specific causes come before l8.a0_2 and the network fallback.
        val pbError: PlaybackErrorCode = when {
            uriStr.isBlank() -> PlaybackErrorCode.EMPTY_DATA_URI
            // Network
            error.causedBy(c0_2::class) -> PlaybackErrorCode.BAD_HTTP_STATUS
            error.causedBy(b0_2::class) -> PlaybackErrorCode.BAD_CONTENT_TYPE
            error.causedBy(SocketTimeoutException::class) -> PlaybackErrorCode.TIMEOUT
            error.causedBy(MalformedURLException::class) -> PlaybackErrorCode.MALFORMED_DATA_URI
            // Streaming
            error.causedBy(t7.b_2::class) -> PlaybackErrorCode.GENERIC_STREAMING_ERROR
            // Storage
            error.causedBy(hg.b_2::class) -> PlaybackErrorCode.GENERIC_STORAGE_ERROR
            // Media
            error.causedBy(a3_2::class) ->
                // Data type 4 is manifest data
                if (mediaLoadData.a == 4) {
                    // HLS is detected from the URI alone, so a parse failure on an .m3u8 address
                    // counts as a playlist, not a manifest.
                    if (isHls) PlaybackErrorCode.FAILED_PARSE_PLAYLIST else PlaybackErrorCode.FAILED_PARSE_MANIFEST
                } else {
                    PlaybackErrorCode.GENERIC_MEDIA_ERROR
                }
            // any other HTTP error
            error.causedBy(l8.a0_2::class) -> PlaybackErrorCode.HTTP_ERROR
            // fallback for any other error
            else -> PlaybackErrorCode.GENERIC_NETWORK_ERROR
        }

        val message = "uri=${loadEventInfo.c}, " +
            "dataType=${mediaLoadData.a}, " +
            "trackType=${mediaLoadData.b}, " +
            "trackFormat=${mediaLoadData.c}"

        Logger.warn(TAG, "onLoadError() - $pbError, $message", error)

        dispatchError(pbError, cause = error, eventTime = eventTime, isFatal = false)

        // Kept so a later fatal player error traced to this same throwable reuses this code. Each
        // later load or DRM error replaces it.
        pendingError = error to pbError

        // Additionally, report which kind of data failed to load
        val dataError: PlaybackErrorCode? = when (mediaLoadData.a) {
            // DRM License data
            3 -> PlaybackErrorCode.FAILED_FETCH_LICENSE
            // Manifest data, unless a manifest parse failure was already reported
            4 ->
                if (pbError != PlaybackErrorCode.FAILED_PARSE_MANIFEST) {
                    if (isHls) PlaybackErrorCode.FAILED_DOWNLOAD_PLAYLIST else PlaybackErrorCode.FAILED_DOWNLOAD_MANIFEST
                } else {
                    null
                }
            // In all other cases, it's not clear
            else -> null
        }
        // A single load error can trigger two callbacks with the same cause. For example,
        // BAD_HTTP_STATUS is followed by FAILED_FETCH_LICENSE when the data type is 3.
        dataError?.let { dispatchError(it, cause = error, eventTime = eventTime, isFatal = false) }
    }

    override fun c0(
        eventTime: c_2.a_2,
        error: e3_2,
    ) {
        // A load or DRM error reported earlier may come back here as the
        // cause of the player error.
        val causedByPendingError = pendingError
            ?.first
            ?.let { error == it || error.hasCause(it) }
            ?: false

        // The pending code takes precedence over ILLEGAL_STATE. If nothing matches here, the v_2
        // type check decides, and GENERIC_PLAYER_ERROR is the default.
        val pbError = if (causedByPendingError) {
            // The error that caused DataSource or MediaSource to crap out
            pendingError?.second
        } else if (error.causedBy(IllegalStateException::class) || error.causedBy(x1_2::class)) {
            PlaybackErrorCode.ILLEGAL_STATE
        } else {
            null
        } ?: (error as? v_2)
            ?.let {
                // Type 2 marks an unexpected error inside the player
                if (it.type == 2) {
                    PlaybackErrorCode.INTERNAL_PLAYER_ERROR
                } else {
                    PlaybackErrorCode.GENERIC_PLAYER_ERROR
                }
            } ?: PlaybackErrorCode.GENERIC_PLAYER_ERROR

        // rendererIndex logs as null when the error is not a v_2.
        Logger.error(TAG, "onPlayerError() - $pbError, rendererIndex=${(error as? v_2)?.rendererIndex}", error)

        // wasNonfatal is true when this fatal error traces back to a load or DRM error already
        // reported as non-fatal.
        dispatchError(pbError, cause = error, eventTime = eventTime, isFatal = true, wasNonfatal = causedByPendingError)
    }

    override fun f(
        eventTime: c_2.a_2,
        error: Exception,
    ) {
        // MalformedURLException is an IOException, so it must be checked before the IOException
        // branch or it would be reported as FAILED_FETCH_LICENSE.
        val pbError = when {
            error.causedBy(w6.b0_2::class) || error.causedBy(UnsupportedSchemeException::class) ->
                PlaybackErrorCode.UNSUPPORTED_DRM
            error.causedBy(v6.c_2::class) ->
                PlaybackErrorCode.FAILED_HARDWARE_DECODING
            error.causedBy(DeniedByServerException::class) ||
                error.causedBy(z_2::class) ||
                error.causedBy(NotProvisionedException::class) ->
                PlaybackErrorCode.BAD_LICENSE
            error.causedBy(MalformedURLException::class) ->
                PlaybackErrorCode.NO_LICENSE_URL
            error.causedBy(IOException::class) ->
                PlaybackErrorCode.FAILED_FETCH_LICENSE
            else -> PlaybackErrorCode.GENERIC_DRM_ERROR
        }

        Logger.warn(TAG, "onDrmSessionManagerError() - $pbError", error)

        dispatchError(pbError, cause = error, eventTime = eventTime, isFatal = false)

        // Stored so c0 can reuse this code if the DRM failure later surfaces as a fatal player
        // error.
        pendingError = error to pbError
    }

    private fun dispatchError(
        errorCode: PlaybackErrorCode,
        cause: Throwable?,
        eventTime: c_2.a_2,
        isFatal: Boolean,
        wasNonfatal: Boolean = false,
    ) {
        // Present playback time of the offending event
        val mediaOffsetMs = EventTimeUtils.mediaOffsetMs(eventTime)

        val playbackException = PlaybackException(
            errorCode = errorCode,
            isFatal = isFatal,
            wasNonfatal = wasNonfatal,
            mediaOffsetMs = mediaOffsetMs,
            cause = cause,
        )

        errorCallback(playbackException)
    }

    companion object {
        private val TAG = PlaybackErrorListener::class.java.simpleName
    }
}

package app.player

import android.media.DeniedByServerException
import android.media.NotProvisionedException
import android.media.UnsupportedSchemeException
import timber.log.Timber
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.IllegalSeekPositionException
import java.io.IOException
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidContentTypeException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.drm.KeysExpiredException

class PlaybackErrorListener(
    onPlaybackError: (PlaybackException) -> Any,
) : AnalyticsListener {

    private val errorCallback = onPlaybackError

    private var pendingError: Pair<Throwable, PlaybackErrorCode>? = null

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        val uri = loadEventInfo.uri
        val isHls = uri.isHlsUri()
        val uriStr = loadEventInfo.uri.toString()

        // The first matching branch wins. A blank URI is reported as EMPTY_DATA_URI whatever the
        // cause, and specific causes come before HttpDataSourceException and the network fallback.
        val pbError: PlaybackErrorCode = when {
            uriStr.isBlank() -> PlaybackErrorCode.EMPTY_DATA_URI
            // Network
            error.causedBy(InvalidResponseCodeException::class) -> PlaybackErrorCode.BAD_HTTP_STATUS
            error.causedBy(InvalidContentTypeException::class) -> PlaybackErrorCode.BAD_CONTENT_TYPE
            error.causedBy(SocketTimeoutException::class) -> PlaybackErrorCode.TIMEOUT
            error.causedBy(MalformedURLException::class) -> PlaybackErrorCode.MALFORMED_DATA_URI
            // Streaming
            error.causedBy(com.google.android.exoplayer2.source.BehindLiveWindowException::class) -> PlaybackErrorCode.GENERIC_STREAMING_ERROR
            // Storage
            error.causedBy(com.google.android.exoplayer2.upstream.cache.Cache.CacheException::class) -> PlaybackErrorCode.GENERIC_STORAGE_ERROR
            // Media
            error.causedBy(ParserException::class) ->
                // Data type 4 is manifest data
                if (mediaLoadData.dataType == 4) {
                    // HLS is detected from the URI alone, so a parse failure on an .m3u8 address
                    // counts as a playlist, not a manifest.
                    if (isHls) PlaybackErrorCode.FAILED_PARSE_PLAYLIST else PlaybackErrorCode.FAILED_PARSE_MANIFEST
                } else {
                    PlaybackErrorCode.GENERIC_MEDIA_ERROR
                }
            // any other HTTP error
            error.causedBy(com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException::class) -> PlaybackErrorCode.HTTP_ERROR
            // fallback for any other error
            else -> PlaybackErrorCode.GENERIC_NETWORK_ERROR
        }

        val message = "uri=${loadEventInfo.uri}, " +
            "dataType=${mediaLoadData.dataType}, " +
            "trackType=${mediaLoadData.trackType}, " +
            "trackFormat=${mediaLoadData.trackFormat}"

        Timber.tag(TAG).w(error, "onLoadError() - $pbError, $message")

        dispatchError(pbError, cause = error, eventTime = eventTime, isFatal = false)

        // Kept so a later fatal player error traced to this same throwable reuses this code. Each
        // later load or DRM error replaces it.
        pendingError = error to pbError

        // Additionally, report which kind of data failed to load
        val dataError: PlaybackErrorCode? = when (mediaLoadData.dataType) {
            // DRM License data
            3 -> PlaybackErrorCode.FAILED_FETCH_LICENSE
            // Manifest data, unless a manifest parse failure was already reported
            4 ->
                if (pbError != PlaybackErrorCode.FAILED_PARSE_MANIFEST && pbError != PlaybackErrorCode.FAILED_PARSE_PLAYLIST) {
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

    override fun onPlayerError(
        eventTime: AnalyticsListener.EventTime,
        error: com.google.android.exoplayer2.PlaybackException,
    ) {
        // A load or DRM error reported earlier may come back here as the
        // cause of the player error.
        val causedByPendingError = pendingError
            ?.first
            ?.let { error == it || error.hasCause(it) }
            ?: false

        // The pending code takes precedence over ILLEGAL_STATE. If nothing matches here, the ExoPlaybackException
        // type check decides, and GENERIC_PLAYER_ERROR is the default.
        val pbError = (if (causedByPendingError) {
            // The error that caused DataSource or MediaSource to crap out
            pendingError?.second
        } else if (error.causedBy(IllegalStateException::class) || error.causedBy(IllegalSeekPositionException::class)) {
            PlaybackErrorCode.ILLEGAL_STATE
        } else {
            null
        }) ?: (error as? ExoPlaybackException)
            ?.let {
                // Type 2 marks an unexpected error inside the player
                if (it.type == 2) {
                    PlaybackErrorCode.INTERNAL_PLAYER_ERROR
                } else {
                    PlaybackErrorCode.GENERIC_PLAYER_ERROR
                }
            } ?: PlaybackErrorCode.GENERIC_PLAYER_ERROR

        // rendererIndex logs as null when the error is not an ExoPlaybackException.
        Timber.tag(TAG).e(error, "onPlayerError() - $pbError, rendererIndex=${(error as? ExoPlaybackException)?.rendererIndex}")

        // wasNonfatal is true when this fatal error traces back to a load or DRM error already
        // reported as non-fatal.
        dispatchError(pbError, cause = error, eventTime = eventTime, isFatal = true, wasNonfatal = causedByPendingError)
    }

    override fun onDrmSessionManagerError(
        eventTime: AnalyticsListener.EventTime,
        error: Exception,
    ) {
        // MalformedURLException is an IOException, so it must be checked before the IOException
        // branch or it would be reported as FAILED_FETCH_LICENSE.
        val pbError = when {
            error.causedBy(com.google.android.exoplayer2.drm.UnsupportedDrmException::class) || error.causedBy(UnsupportedSchemeException::class) ->
                PlaybackErrorCode.UNSUPPORTED_DRM
            error.causedBy(com.google.android.exoplayer2.decoder.DecoderException::class) ->
                PlaybackErrorCode.FAILED_HARDWARE_DECODING
            error.causedBy(DeniedByServerException::class) ||
                error.causedBy(KeysExpiredException::class) ||
                error.causedBy(NotProvisionedException::class) ->
                PlaybackErrorCode.BAD_LICENSE
            error.causedBy(MalformedURLException::class) ->
                PlaybackErrorCode.NO_LICENSE_URL
            error.causedBy(IOException::class) ->
                PlaybackErrorCode.FAILED_FETCH_LICENSE
            else -> PlaybackErrorCode.GENERIC_DRM_ERROR
        }

        Timber.tag(TAG).w(error, "onDrmSessionManagerError() - $pbError")

        dispatchError(pbError, cause = error, eventTime = eventTime, isFatal = false)

        // Stored so onPlayerError can reuse this code if the DRM failure later surfaces as a fatal player
        // error.
        pendingError = error to pbError
    }

    private fun dispatchError(
        errorCode: PlaybackErrorCode,
        cause: Throwable?,
        eventTime: AnalyticsListener.EventTime,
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

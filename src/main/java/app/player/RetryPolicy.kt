/*
 * Extends ExoPlayer's default load-error policy so that some failures end retrying at once, while
 * all others fall back to the parent's delay. For each failed load, it logs the URL, exception
 * type, error count, data type and load duration before deciding. A blank URL, parser errors,
 * missing files, HTTP 400 to 403, and HTTP 404 on anything except progressive live all return
 * C.TIME_UNSET.
 */
package app.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import logging.Logger
import java.io.FileNotFoundException

/**
 * Retry policy decides if we should retry or not while playing video.
 */
internal class RetryPolicy : DefaultLoadErrorHandlingPolicy() {

    override fun getRetryDelayMsFor(info: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val error = info.exception
        val counter = info.errorCount
        val mediaUrl = info.loadEventInfo.uri.toString()
        val loadType = info.mediaLoadData.dataType
        // True only for progressive-live loads. A 404 with DATA_TYPE_MEDIA stops at once, while
        // the same 404 on DATA_TYPE_MEDIA_PROGRESSIVE_LIVE goes to the parent's retry delay.
        val groupType = loadType == C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE
        Logger.d(TAG, "getRetryDelayMsFor url=$mediaUrl e=${error.javaClass.simpleName} errorCount=${info.errorCount}")
        Logger.d(TAG, "getRetryDelayMsFor ${describeLoadType(info.mediaLoadData.dataType)} loadDuration=${info.loadEventInfo.loadDurationMs}ms")

        // Checked before the exception type, so a blank URL stops retrying whatever the error is.
        if (mediaUrl.isBlank()) {
            Logger.d(TAG, "Media URL is empty, failing immediately")
            // Returning C.TIME_UNSET tells ExoPlayer not to retry, so the load error is reported
            // straight away.
            return C.TIME_UNSET
        }

        // The first matching branch wins. Parser and file-not-found errors are treated as final
        // whatever the error count.
        return when (error) {
            is ParserException -> {
                C.TIME_UNSET
            }
            is FileNotFoundException -> {
                C.TIME_UNSET
            }
            is HttpDataSource.InvalidResponseCodeException -> {
                val code = error.responseCode
                Logger.d(TAG, "getRetryDelayMsFor code=$code counter=$counter")
                when {
                    code in 400..403 -> { // Client errors up to forbidden - terminal
                        C.TIME_UNSET
                    }

                    code == 404 && !groupType -> { // Not found outside progressive live - terminal
                        C.TIME_UNSET
                    }
                    else -> {
                        // Reached for codes below 400, for 404 on progressive live, and for 405
                        // and above, such as 500.
                        super.getRetryDelayMsFor(info)
                    }
                }
            }
            else -> {
                super.getRetryDelayMsFor(info)
            }
        }
    }

    /**
     * Turns a C.DATA_TYPE_* constant into a readable name for the log only. Values not listed
     * print ?not defined?.
     */
    private fun describeLoadType(type: Int): String {
        return when (type) {
            C.DATA_TYPE_UNKNOWN -> "TYPE_UNKNOWN"
            C.DATA_TYPE_MEDIA -> "TYPE_MEDIA"
            C.DATA_TYPE_MEDIA_INITIALIZATION -> "TYPE_MEDIA_INITIALIZATION"
            C.DATA_TYPE_DRM -> "TYPE_DRM"
            C.DATA_TYPE_MANIFEST -> "TYPE_MANIFEST"
            C.DATA_TYPE_TIME_SYNCHRONIZATION -> "TYPE_TIME_SYNCHRONIZATION"
            C.DATA_TYPE_AD -> "TYPE_AD"
            C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE -> "TYPE_MEDIA_PROGRESSIVE_LIVE"
            else -> "?not defined?"
        }
    }

    companion object {
        /**
         * Log tag used by every Logger call in this class.
         */
        val TAG = RetryPolicy::class.java.simpleName
    }
}

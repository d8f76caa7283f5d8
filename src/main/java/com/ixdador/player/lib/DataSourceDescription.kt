/*
 * Bundles everything a player needs about one media source: the stream URI, DRM license URI,
 * scheme and optional key set, ad tag, cache key, stream keys, subtitles, container format, and
 * live and timeshift settings. Callers usually fill the mutable Builder, directly or through
 * dataSourceDescription, and build() checks sourceUri and supplies defaults. equals and hashCode
 * are written by hand so that the key-set byte array compares by content rather than identity. As
 * a result, two descriptions with equal fields and equal key bytes are equal.
 */
package com.ixdador.player.lib

import android.net.Uri
import com.google.android.exoplayer2.offline.StreamKey
import java.util.Date
import java.util.Objects
import live.LiveTimeSource

data class DataSourceDescription(
    val sourceUri: Uri,
    val drmUri: Uri,
    val drmScheme: DrmScheme,
    val drmKeySetId: ByteArray?,
    val adTagUri: Uri?,
    val mediaId: String?,
    val customCacheKey: String?,
    val streamKeys: List<StreamKey>?,
    val drmLicenseRequestHeaders: Map<String, String>?,
    val drmMultiSession: Boolean,
    val subtitles: Map<String, Uri>,
    val mimeType: SubtitleFormat?,
    val defaultVideoMimeType: ContainerFormat,
    val liveDelay: Pair<Long, Boolean>?,
    val liveTimeSource: LiveTimeSource? = null,
    val timeshiftDvrWindow: Long?,
    val timeshiftStartTime: Date?
) {

    /**
     * drmKeySetId uses null-safe contentEquals, so two null arrays match and two arrays with the
     * same bytes match. Every other field uses ==.
     */
    override fun equals(other: Any?): Boolean =
        other is DataSourceDescription &&
            sourceUri == other.sourceUri &&
            drmUri == other.drmUri &&
            drmScheme == other.drmScheme &&
            drmKeySetId.contentEquals(other.drmKeySetId) &&
            adTagUri == other.adTagUri &&
            mediaId == other.mediaId &&
            customCacheKey == other.customCacheKey &&
            streamKeys == other.streamKeys &&
            drmLicenseRequestHeaders == other.drmLicenseRequestHeaders &&
            drmMultiSession == other.drmMultiSession &&
            subtitles == other.subtitles &&
            mimeType == other.mimeType &&
            defaultVideoMimeType == other.defaultVideoMimeType &&
            liveDelay == other.liveDelay &&
            liveTimeSource == other.liveTimeSource &&
            timeshiftDvrWindow == other.timeshiftDvrWindow &&
            timeshiftStartTime == other.timeshiftStartTime

    /**
     * contentHashCode gives 0 for a null array and equal codes for equal bytes, which keeps the
     * hash consistent with equals.
     */
    override fun hashCode(): Int =
        Objects.hash(
            sourceUri,
            drmUri,
            drmScheme,
            drmKeySetId.contentHashCode(),
            adTagUri,
            mediaId,
            customCacheKey,
            streamKeys,
            drmLicenseRequestHeaders,
            drmMultiSession,
            subtitles,
            mimeType,
            defaultVideoMimeType,
            liveDelay,
            liveTimeSource,
            timeshiftDvrWindow,
            timeshiftStartTime
        )

    /**
     * drmKeySetId is concatenated directly, so it prints the array's default Java form (type and
     * identity hash), not its bytes.
     */
    override fun toString(): String =
        "DataSourceDescription(sourceUri=" + sourceUri + ", drmUri=" + drmUri + ", drmScheme=" + drmScheme +
            ", drmKeySetId=" + drmKeySetId + ", adTagUri=" + adTagUri + ", mediaId=" + mediaId +
            ", customCacheKey=" + customCacheKey + ", streamKeys=" + streamKeys +
            ", drmLicenseRequestHeaders=" + drmLicenseRequestHeaders + ", drmMultiSession=" + drmMultiSession +
            ", subtitles=" + subtitles + ", mimeType=" + mimeType + ", defaultVideoMimeType=" + defaultVideoMimeType +
            ", liveDelay=" + liveDelay + ", liveTimeSource=" + liveTimeSource +
            ", timeshiftDvrWindow=" + timeshiftDvrWindow + ", timeshiftStartTime=" + timeshiftStartTime + ")"

    /**
     * Values for the mimeType field, which may be null.
     */
    enum class SubtitleFormat {
        VTT,
        XSSA,
        TTML
    }

    /**
     * Values for defaultVideoMimeType; build() uses DASH when none is set.
     */
    enum class ContainerFormat {
        DASH,
        MP4,
        HLS
    }

    /**
     * Every field is nullable so that an unset value can be told apart, and build() turns each
     * null into a default or leaves it null. There is no liveTimeSource property, so built
     * descriptions keep that field's null default.
     */
    class Builder {
        /**
         * Required: build() throws NullPointerException while this is null.
         */
        var sourceUri: Uri? = null
        var drmUri: Uri? = null
        var drmScheme: DrmScheme? = null
        var drmKeySetId: ByteArray? = null
        var adTagUri: Uri? = null
        var mediaId: String? = null
        var customCacheKey: String? = null
        var streamKeys: List<StreamKey>? = null
        var drmLicenseRequestHeaders: Map<String, String>? = null
        /**
         * Null becomes false in build().
         */
        var drmMultiSession: Boolean? = null
        var subtitles: Map<String, Uri>? = null
        var mimeType: SubtitleFormat? = null
        var defaultVideoMimeType: ContainerFormat? = null
        var liveDelay: Pair<Long, Boolean>? = null
        var timeshiftDvrWindow: Long? = null
        var timeshiftStartTime: Date? = null

        /**
         * Creates a new description on each call, so one builder can be reused. Defaults: drmUri
         * becomes Uri.EMPTY, drmScheme becomes WIDEVINE, drmMultiSession becomes false, subtitles
         * becomes an empty map and defaultVideoMimeType becomes DASH. All other optional fields
         * pass through as given, including null.
         */
        fun build(): DataSourceDescription =
            DataSourceDescription(
                sourceUri = sourceUri ?: throw NullPointerException("'sourceUri' must not be empty or null"),
                drmUri = drmUri ?: Uri.EMPTY,
                drmScheme = drmScheme ?: DrmScheme.WIDEVINE,
                drmKeySetId = drmKeySetId,
                adTagUri = adTagUri,
                mediaId = mediaId,
                customCacheKey = customCacheKey,
                streamKeys = streamKeys,
                drmLicenseRequestHeaders = drmLicenseRequestHeaders,
                drmMultiSession = drmMultiSession ?: false,
                subtitles = subtitles ?: emptyMap(),
                mimeType = mimeType,
                defaultVideoMimeType = defaultVideoMimeType ?: ContainerFormat.DASH,
                liveDelay = liveDelay,
                timeshiftDvrWindow = timeshiftDvrWindow,
                timeshiftStartTime = timeshiftStartTime
            )
    }

    /**
     * DRM scheme.
     */
    enum class DrmScheme {
        /**
         * Used by build() when drmScheme is left unset.
         */
        WIDEVINE,
        CLEARKEY
    }
}

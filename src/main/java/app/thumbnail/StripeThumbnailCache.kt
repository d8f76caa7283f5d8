/*
 * Maps playback times to single thumbnail frames cut out of vertical strip images ("stripes") that
 * Coil loads, and keeps cut frames in an LRU cache keyed by frame timestamp. loadThumbnail first
 * rebuilds the set of stripes when the requested time lies outside the known timestamps, then
 * picks the nearest timestamp from the TreeMap index. It answers from the cache when it can, and
 * otherwise starts a Coil request. At most two requests are tracked, currentTarget and nextTarget,
 * and a newer request that succeeds disposes the older one. updateStripes replaces the config,
 * empties the cache and rebuilds the index.
 */
package app.thumbnail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.LruCache
import androidx.core.graphics.createBitmap
import app.model.programme.Stripe
import app.player.model.StreamType
import app.time.alignTime
import app.time.toRelativeMillis
import coil.imageLoader
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import java.util.TreeMap
import kotlin.math.abs

class StripeThumbnailCache {

    private var currentTarget: StripeTarget? = null
    private var nextTarget: StripeTarget? = null

    /**
     * The cache counts entries, not bytes, because sizeOf is not overridden, so it holds up to 24
     * frames.
     */
    private val bitmapCache = LruCache<Long, Bitmap>(24)

    /**
     * Gives the end of a stripe's time window in milliseconds; with count 10 and interval 5 it
     * adds 50000.
     */
    private fun shiftTimeMs(time: Long) = time + config.count * config.interval * 1000

    private fun shiftTime(time: Long) = time + config.count * config.interval

    /**
     * Builds one stripe whose frames are interval seconds apart in milliseconds, and puts the
     * window's end time into the URL. For count 3, interval 10 and start 1000000, the timestamps
     * are 1000000, 1010000 and 1020000, and the URL is built from 1030000.
     */
    private fun buildStripesMs(config: StripeConfig, startTime: Long): List<Stripe> {
        return buildList {
            val timestamps = (0 until config.count).map { timestamp ->
                startTime + (timestamp * config.interval * 1000)
            }

            add(Stripe(
                timestamps = timestamps,
                path = config.urlTemplate.replace(
                    oldValue = "{timestamp}",
                    newValue = shiftTimeMs(startTime).toRelativeMillis().toString()
                )
            ))
        }
    }

    /**
     * Same as buildStripesMs, except the timestamps stay in interval units and only the URL time
     * is scaled by 1000.
     */
    private fun buildStripes(config: StripeConfig, startTime: Long): List<Stripe> {
        return buildList {
            val timestamps = (0 until config.count).map { timestamp ->
                startTime + (timestamp * config.interval)
            }

            add(Stripe(
                timestamps = timestamps,
                path = config.urlTemplate.replace(
                    oldValue = "{timestamp}",
                    newValue = (shiftTime(startTime) * 1000).toRelativeMillis().toString()
                )
            ))
        }
    }

    /**
     * Called on a cache hit, so that a pending load does not also call back after a cached frame
     * has been delivered.
     */
    private fun cancelPending() {
        currentTarget?.disposable?.dispose()
        currentTarget = null

        nextTarget?.disposable?.dispose()
        nextTarget = null
    }

    /**
     * Frames are stacked vertically, each config.height tall, so frame index 2 with height 90
     * reads rows 180 to 270 and scales them into rect. Any exception is logged and gives null.
     */
    private fun cutOutBitmap(index: Int, bitmap: Bitmap, rect: Rect): Bitmap? =
        runCatching {
            createBitmap(config.width, config.height).also { target ->
                val canvas = Canvas(target)
                val src = Rect(
                    0,
                    index * config.height,
                    config.width,
                    (index + 1) * config.height
                )
                Log.d(TAG, "cutOutBitmap ${rect.width()} ${rect.height()} ")
                canvas.drawBitmap(bitmap, src, rect, null)
            }
        }
            .onFailure { Log.d(TAG, "onFailure: $it") }
            .getOrNull()

    // used for catchups
    private fun collectStripesMs(config: StripeConfig, now: Long):
            List<Stripe> {
        // Without a URL template there is nothing to load, and the index stays empty.
        if (config.urlTemplate.isEmpty()) return emptyList()
        return buildList {
            // The offsets run from -2 steps to +2 steps, giving five adjacent stripes. With count
            // 10 and interval 5, step is 50000 and the offsets are -100000, -50000, 0, 50000 and
            // 100000.
            val step = config.count * config.interval * 1000

            (alignTime(now, config.interval, config.count, 5, 14)).let { ms ->
                (-step * 2..step * 2 step step).forEach { offset ->
                    addAll(buildStripesMs(config, ms + offset))
                }
            }
        }
    }


   private fun applyTimeOffset(time: Long): Long {
        // Converts a time in seconds to milliseconds. A startOffset is divided by 1000 before it
        // is added, so offset 3000 and time 100 give 103000.
        return config.startOffset?.let { offset -> (offset / 1000 + time) * 1000 } ?: (time * 1000)
    }

    private var config: StripeConfig = StripeConfig.default()

    /**
     * Returns null when the index is empty, because binarySearch then yields 0 and getOrNull finds
     * nothing. With keys 10, 20 and 30, time 24 decodes to index 2 (key 30); 20 is closer (4
     * against 6), so 20 is returned. Time 35 gives index 3, which equals the size, so 30 is
     * returned. On a tie the later key wins.
     */
    fun findNearestTimestamp(time: Long): Long? {
        val keys = flattenTimestamps.keys.toTypedArray()
        val index = keys.binarySearch(time).toIndex()

        // if the index is equal to the array size, the current index points to the last item
        val finalIndex = if (index == keys.size && keys.isNotEmpty()) {
            index - 1
        }
        // if the total distance from the previous item to the requested time
        // is shorter than the distance to the current item,
        // the previous item is more likely to be the searched-for item
        else if (index > 0 &&
            abs(keys[index - 1] - time) < abs(keys[index] - time)
        ) index - 1
        else index

        return keys.getOrNull(finalIndex)
    }

    /**
     * Maps each frame timestamp to its stripe and its row in that stripe. Sorted keys give
     * firstKey and lastKey for the range checks and the binary search.
     */
    private val flattenTimestamps = TreeMap<Long, Pair<Stripe, Int>>()

    private fun collectStripes(
        config: StripeConfig,
        now: Long,
    ): List<Stripe> {
        if (config.urlTemplate.isEmpty()) return emptyList()
        return buildList {
            val step = config.count * config.interval

            (alignTime(now, config.interval, config.count, 5, 14)).let { ms ->
                (-step * 2..step * 2 step step).forEach { offset ->
                    addAll(buildStripes(config, ms + offset))
                }
            }
        }
    }

    /**
     * Cached frames belong to the old layout, so they are evicted first. If two stripes share a
     * timestamp, toMap keeps the later stripe.
     */
    fun updateStripes(config: StripeConfig, stripes: List<Stripe>) {
        bitmapCache.evictAll()
        this.config = config
        val map = stripes.flatMap { stripe ->
            stripe.timestamps.mapIndexed { index, time ->
                time to (stripe to index)
            }
        }.toMap()
        flattenTimestamps.clear()
        flattenTimestamps.putAll(map)
    }

    /**
     * Stream types other than live and catchup never rebuild the index; they only use what
     * updateStripes last set.
     */
    private fun refreshStripes(time: Long, mediaAssetType: StreamType) {
        when (mediaAssetType) {
            StreamType.LIVE -> refreshLiveStripes(time)
            StreamType.CATCHUP -> refreshCatchupStripes(time)
            else -> {
                // no-op
            }
        }
    }

    private fun refreshLiveStripes(time: Long) {
        // The index is rebuilt only when the time lies outside [firstKey, lastKey], so times
        // inside the current window reuse the loaded stripes.
        if (flattenTimestamps.isEmpty() || time > flattenTimestamps.lastKey() || time < flattenTimestamps.firstKey()) {
            val stripes = collectStripes(config, time)
            updateStripes(config, stripes)
        }
    }

    private fun refreshCatchupStripes(time: Long) {
        val finalTime = applyTimeOffset(time)
        // Catchup times are converted to offset milliseconds before the range check, matching the
        // units of collectStripesMs.
        if (flattenTimestamps.isEmpty() || finalTime > flattenTimestamps.lastKey() || finalTime < flattenTimestamps.firstKey()) {
            val stripes = collectStripesMs(config, finalTime)
            updateStripes(config, stripes)
        }
    }

    fun loadThumbnail(
        context: Context?,
        mediaAssetType: StreamType,
        timeMillis: Long,
        success: (Bitmap) -> Unit,
        error: () -> Unit,
    ) {
        // config changes only in updateStripes, so until that sets a config other than the
        // default, every call ends in error.
        if (context == null || config == StripeConfig.default()) return error()
        refreshStripes(timeMillis, mediaAssetType)
        val time = when (mediaAssetType) {
            // Live lookups are shifted forward by one interval before the nearest frame is
            // searched.
            StreamType.LIVE -> config.interval + timeMillis
            StreamType.CATCHUP -> applyTimeOffset(timeMillis)
            else -> timeMillis
        }
        val thumbTime = findNearestTimestamp(time) ?: return error()
        val response = flattenTimestamps[thumbTime] ?: return error()
        val stripe = response.first
        val posInStripe = response.second

        Log.d(TAG, "getThumbnail posInStripe=$posInStripe thumbTime=$thumbTime (time=$timeMillis)")

        // A cached frame is returned at once and cancels any running loads.
        bitmapCache[thumbTime]?.let {
            cancelPending()
            Log.d(TAG, "Success callback: $it $thumbTime")
            success(it)
            return
        }

        // check if the next request loads the same stripe
        if (nextTarget?.disposable?.isDisposed == false
            && nextTarget?.stripe?.path == stripe.path
        ) {
            // The running request reads thumbTime and posInStripe only in onSuccess, so updating
            // them makes it deliver the newest frame. Its callbacks stay those of the call that
            // started it.
            Log.d(TAG, "stripe is already being loaded - updating current target (thumbTime=$thumbTime). ${stripe.path}")
            // point the running request at the new thumbnail
            nextTarget?.let {
                it.thumbTime = thumbTime
                it.posInStripe = posInStripe
            }
            return
        }

        // means there is something currently running
        if (nextTarget?.disposable?.isDisposed == false) {
            // - two requests are already running -> cancel the newer one
            if (currentTarget?.disposable?.isDisposed == false) {
                Log.d(TAG, "Two requests are already running. Replacing the newer one.")
                // The older running request stays in currentTarget, and the newer one is dropped
                // in favour of this call.
                nextTarget?.disposable?.dispose()
            }
            // - only one request is currently running -> keep it
            else {
                // The lone running request becomes currentTarget, so the new request below can
                // dispose it once it succeeds.
                currentTarget = nextTarget
                Log.d(TAG, "One request is already running. Keeping it and starting a second one.")
            }
        }

        // Captures currentTarget's disposable, so that this request's success cancels the older
        // load.
        val target = StripeTarget(
            stripe = stripe,
            thumbTime = thumbTime,
            posInStripe = posInStripe,
            successCallback = success,
            errorCallback = error,
            previousDisposable = currentTarget?.disposable
        )

        // Hardware bitmaps cannot be drawn onto the software Canvas used in cutOutBitmap, so
        // hardware decoding is turned off.
        val req = ImageRequest.Builder(context)
            .data(stripe.path)
            .listener(target)
            .scale(Scale.FILL)
            .allowHardware(false)
            .build()

        Log.d(TAG, "loading stripe: ${stripe.path} thumbTime: $thumbTime")
        target.disposable = context.imageLoader.enqueue(req)
        // The new request always becomes nextTarget, which the checks above inspect on the next
        // call.
        nextTarget = target
    }

    /**
     * Listens to one stripe request and turns its result into frames. thumbTime and posInStripe
     * are mutable, so loadThumbnail can retarget the request while it runs.
     */
    inner class StripeTarget(
        val stripe: Stripe,
        var thumbTime: Long,
        var posInStripe: Int,
        private val successCallback: (Bitmap) -> Unit,
        private val errorCallback: () -> Unit,
        private val previousDisposable: Disposable?,
    ) : ImageRequest.Listener {

        var disposable: Disposable? = null

        override fun onCancel(request: ImageRequest) {
            super.onCancel(request)
            Log.d(TAG, "onCancel")
        }

        override fun onError(request: ImageRequest, result: ErrorResult) {
            super.onError(request, result)
            Log.d(TAG, "onError ${result.throwable.message}")
            // The caller is told of the failure, and nothing is cached for this stripe.
            errorCallback()
        }

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            super.onSuccess(request, result)
            // Once this newer request succeeds, the older one still running is no longer needed.
            if (previousDisposable?.isDisposed == false) {
                previousDisposable.dispose()
            }
            val rect = Rect(0, 0, config.width, config.height)
            // The requested frame is cut out and delivered first; the remaining rows are cached
            // afterwards for later lookups.
            cutOutBitmap(posInStripe, result.drawable.toBitmap(), rect)?.let {
                bitmapCache.put(thumbTime, it)
                successCallback(it)
            }

            // cache the other bitmaps of the stripe as well
            stripe.timestamps.indices
                .filter { it != posInStripe }
                .forEach { index ->
                    cutOutBitmap(index, result.drawable.toBitmap(), rect)?.let {
                        bitmapCache.put(stripe.timestamps[index], it)
                    }
                }
        }

        /**
         * For a BitmapDrawable the existing bitmap is reused. Otherwise the drawable is drawn at
         * its intrinsic size, or into a 1×1 bitmap when that size is unknown or not positive.
         */
        private fun Drawable.toBitmap(): Bitmap {
            if (this is BitmapDrawable) {
                bitmap?.let { return it }
            }
            val bitmap = if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                createBitmap(1, 1)
            } else {
                createBitmap(intrinsicWidth, intrinsicHeight)
            }
            val canvas = Canvas(bitmap)
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
            return bitmap
        }
    }

    companion object {
        private val TAG = StripeThumbnailCache::class.java.simpleName
    }

}

/*
 * Maps playback times to frames inside stripe images, which are stacked rows of thumbnails, and
 * caches the cropped frames. updateStripes must run first: it sets the config and builds the index
 * from timestamp to stripe and row, and until then loadThumbnail only reports errors.
 * loadThumbnail picks the stripe timestamp nearest to a time and serves a cached bitmap, or starts
 * a Coil request whose StripeLoader crops and caches the frame. prefetch records the duration and
 * requests times at multiples of windowSeconds around a point, and it clears active when the
 * furthest request in the scrolling direction finishes.
 */
package pl.draribex.mobile.tv.ui.gui.playback2.controls

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.collection.LruCache
import coil.Coil
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import logging.Logger
import app.model.programme.Stripe
import app.model.programme.StripesConfig
import app.utils.toHttpsUrl
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ThumbnailStripeCache(private val windowSeconds: Int) {

    /**
     * Holds at most 24 bitmaps, keyed by the stripe timestamp that findNearestStripeKey returned,
     * so nearby times share one entry.
     */
    private val bitmapCache = LruCache<Long, Bitmap>(24)
    var config = StripesConfig.DEFAULT
        private set
    /**
     * Each timestamp maps to its stripe and its row in that stripe. The map keeps insertion order,
     * and findNearestStripeKey binary-searches the keys, so the stripes must arrive with
     * timestamps in ascending order. For a repeated timestamp, the last stripe wins.
     */
    private val stripesByTime: MutableMap<Long, Pair<Stripe, Int>> = mutableMapOf()

    private var currentLoader: StripeLoader? = null
    private var nextLoader: StripeLoader? = null

    /**
     * A value of 0 means the duration is unknown, so loadThumbnail skips the upper bound check and
     * the clamp to the end.
     */
    private var durationSeconds = 0L

    /**
     * Set to true by prefetch and reset to false when the furthest look-ahead load ends.
     */
    var active = false

    fun cancelLoaders() {
        currentLoader?.disposable?.dispose()
        currentLoader = null

        nextLoader?.disposable?.dispose()
        nextLoader = null
    }

    /**
     * Names slots at whole multiples of windowSeconds from a centre time, from -4 to +4.
     */
    enum class StripePosition {
        NEXT_CACHE_LEFT,
        CACHE_LEFT,
        OUTER_LEFT,
        LEFT,
        CENTER,
        RIGHT,
        OUTER_RIGHT,
        CACHE_RIGHT,
        NEXT_CACHE_RIGHT,
    }

    /**
     * For example, with windowSeconds 10 and initTime 100, CACHE_LEFT gives 70 and
     * NEXT_CACHE_RIGHT gives 140.
     */
    fun offsetTime(
        initTime: Long,
        stripePosition: StripePosition,
    ) = when (stripePosition) {
        StripePosition.NEXT_CACHE_LEFT -> initTime - 4 * windowSeconds
        StripePosition.CACHE_LEFT -> initTime - 3 * windowSeconds
        StripePosition.OUTER_LEFT -> initTime - 2 * windowSeconds
        StripePosition.LEFT -> initTime - windowSeconds
        StripePosition.CENTER -> initTime
        StripePosition.RIGHT -> initTime + windowSeconds
        StripePosition.OUTER_RIGHT -> initTime + 2 * windowSeconds
        StripePosition.CACHE_RIGHT -> initTime + 3 * windowSeconds
        StripePosition.NEXT_CACHE_RIGHT -> initTime + 4 * windowSeconds
    }

    /**
     * Returns the key closest to time, and a tie goes to the later key. With keys [0, 10, 20] and
     * time 14, binarySearch gives -3, which decodes to index 2. Because |10-14| < |20-14|, the
     * index drops to 1 and the result is 10. Time 25 decodes to 3, which equals the size, so the
     * result is 20. With no keys the index stays 0, so getOrNull returns null.
     */
    fun findNearestStripeKey(time: Long): Long? {
        val keys = stripesByTime.keys.toTypedArray()
        var index = keys.binarySearch(time).toSearchIndex()
        // The first case handles times past the last key. The second steps left only when the left
        // neighbour is strictly closer. On an exact match the second case compares against 0 and
        // never fires.
        if (index == keys.size && keys.isNotEmpty() ||
            index > 0 &&
            abs(keys[index - 1] - time) < abs(keys[index] - time)
        ) {
            index--
        }
        return keys.getOrNull(index)
    }

    fun loadThumbnail(
        context: Context?,
        initTime: Long,
        successCallback: (Bitmap?) -> Unit = {},
        errorCallback: () -> Unit = {},
    ) {
        // With no context, or with stripes not yet set by updateStripes, there is nothing to look
        // up.
        if (context == null || config == StripesConfig.DEFAULT) {
            errorCallback()
            return
        }
        // With windowSeconds 10 and a duration of 600, times of -10 or lower and times of 610 or
        // higher are rejected, while -5 and 605 pass.
        if (
            initTime <= -windowSeconds ||
            (durationSeconds > 0 && initTime >= durationSeconds + windowSeconds)
        ) {
            //outside show thumbnail cache
            errorCallback()
            return
        }
        var thumbTime = initTime
        // Times within a window of either end are clamped to the edge: -5 becomes 0, and with a
        // duration of 600, 595 becomes 600.
        if (initTime > -windowSeconds && initTime < 0) {
            thumbTime = 0
        } else if (durationSeconds > 0 && initTime > durationSeconds - windowSeconds) {
            thumbTime = durationSeconds
        }
        val key = findNearestStripeKey(thumbTime)
        if (key == null) {
            errorCallback()
            return
        }
        val (stripe, posInStripe) = stripesByTime[key] ?: run {
            errorCallback()
            return
        }
        // A hit returns the cached crop and disposes any pending loaders held in the fields.
        val bitmap = bitmapCache[key]
        if (bitmap != null) {
            Logger.d("hit in cache for $key")
            cancelLoaders()
        } else {
            Logger.d("fetch new thumbs $key")
            Logger.d("loading stripe: ${stripe.path.toHttpsUrl()}")
            // The loader carries the key and the row, so that onSuccess crops and caches under the
            // same key that this lookup uses.
            val currentLoader = StripeLoader(
                stripe,
                key,
                posInStripe,
                successCallback,
                errorCallback
            )
            val request = ImageRequest.Builder(context)
                .placeholder(null)
                .data(stripe.path.toHttpsUrl())
                .listener(currentLoader)
            currentLoader.disposable = Coil
                .imageLoader(context)
                .enqueue(request.build())
        }
        // On a hit this passes the cached bitmap. On a miss it passes null at once, and the
        // listener later calls successCallback again with the crop, or calls errorCallback.
        successCallback(bitmap)
    }

    // todo setActive only if new thumbnail to fetch?
    // todo cancel previous nextLoader when recreate it
    fun prefetch(
        context: Context,
        initTime: Long?,
        forward: Boolean,
        totalDurationMillis: Long,
    ) {
        // A null time leaves active and the duration unchanged.
        if (initTime == null) return
        active = true
        durationSeconds = TimeUnit.MILLISECONDS.toSeconds(totalDurationMillis)
        listOf(
            StripePosition.OUTER_LEFT,
            StripePosition.LEFT,
            StripePosition.CENTER,
            StripePosition.RIGHT,
            StripePosition.OUTER_RIGHT,
        ).forEach {
            val offsetTime = offsetTime(initTime, it)
            loadThumbnail(
                context,
                offsetTime
            )
        }
        if (forward) {
            loadThumbnail(
                context,
                offsetTime(initTime, StripePosition.CACHE_RIGHT)
            )
            // The immediate null on a miss does not clear active. Only the loaded bitmap or an
            // error clears it, while a cache hit clears it at once.
            loadThumbnail(
                context,
                offsetTime(initTime, StripePosition.NEXT_CACHE_RIGHT),
                { if (it != null) active = false },
                { active = false }
            )
        } else {
            loadThumbnail(
                context,
                offsetTime(initTime, StripePosition.CACHE_LEFT)
            )
            loadThumbnail(
                context,
                offsetTime(initTime, StripePosition.NEXT_CACHE_LEFT),
                { if (it != null) active = false },
                { active = false }
            )
        }
    }

    /**
     * Keeps the config and the timestamp index, so lookups still resolve and simply reload.
     */
    fun clearCache() {
        bitmapCache.evictAll()
        cancelLoaders()
    }

    /**
     * Cached bitmaps are evicted because their keys refer to the old stripes. Stripe A with
     * timestamps [0, 10, 20] yields 0→(A,0), 10→(A,1) and 20→(A,2).
     */
    fun updateStripes(
        config: StripesConfig,
        stripes: List<Stripe>,
    ) {
        bitmapCache.evictAll()
        this.config = config
        stripesByTime.clear()
        stripesByTime.putAll(
            stripes.map { stripe ->
                stripe.timestamps.mapIndexed { index, timestamp -> timestamp to (stripe to index) }
            }.flatten().toMap()
        )
    }

    /**
     * Frames are rows with a 16:9 aspect ratio. At a width of 320 the height is 180, so row 2
     * starts at y=360. If the row runs past the bitmap's height, Bitmap.createBitmap throws
     * IllegalArgumentException.
     */
    fun cropFrame(index: Int, bitmap: Bitmap): Bitmap {
        val height = bitmap.width * 9 / 16 // todo instead of setting, bitmap should define it
        return Bitmap.createBitmap(bitmap, 0, (index) * height, bitmap.width, height)
    }

    /**
     * As an inner class, it writes into the outer bitmapCache and uses windowSeconds and
     * cropFrame.
     */
    inner class StripeLoader(
        private val stripe: Stripe,
        private var thumbTime: Long,
        private var posInStripe: Int,
        private val successCallback: (Bitmap?) -> Unit,
        private val errorCallback: () -> Unit,
    ) : ImageRequest.Listener {

        /**
         * Assigned by loadThumbnail after the request is enqueued.
         */
        var disposable: Disposable? = null

        /**
         * A cancelled request only logs, and neither callback runs.
         */
        override fun onCancel(request: ImageRequest) {
            super.onCancel(request)
            Logger.d("onCancel")
        }

        override fun onError(request: ImageRequest, result: ErrorResult) {
            super.onError(request, result)
            Logger.d("onLoadFailed")
            errorCallback()
        }

        /**
         * The requested row is cached under thumbTime and passed on first. The loop then caches
         * later rows of the same stripe whose timestamps reach thumbTime plus offset windows. With
         * a window of 10, thumbTime 20, row 2 and timestamps [0, 10, 20, 25, 30, 45], it skips 25,
         * caches 30 and then 45.
         */
        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            super.onSuccess(request, result)
            Logger.d("onSuccess $thumbTime")
            val bitmap = cropFrame(posInStripe, result.drawable.toBitmap())
            bitmapCache.put(thumbTime, bitmap)
            Logger.d("put to cache bitmap for thumbTime=$thumbTime, posInStripe=$posInStripe")
            Logger.d("hit new thumbs $thumbTime")
            successCallback(bitmap)
            var offset = 1
            for (i in posInStripe until stripe.timestamps.size) {
                val timestamp = thumbTime + offset * windowSeconds
                if (stripe.timestamps[i] >= timestamp) {
                    val bitmap1 = cropFrame(i, result.drawable.toBitmap())
                    bitmapCache.put(stripe.timestamps[i], bitmap1)
                    Logger.d("put to cache bitmap for thumbTime=$timestamp, posInStripe=$i in advance")
                    offset++
                }
            }
        }

        /**
         * A BitmapDrawable's own bitmap is returned as is. Any other drawable is drawn into a new
         * ARGB_8888 bitmap of its intrinsic size.
         */
        fun Drawable.toBitmap(): Bitmap =
            if (this is BitmapDrawable && this.bitmap != null) {
                this.bitmap
            } else {
                // falls back to a 1x1 bitmap when the drawable has no intrinsic size
                val bitmap = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                    Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                }
                val canvas = Canvas(bitmap)
                setBounds(0, 0, canvas.width, canvas.height)
                draw(canvas)
                bitmap
            }

    }
}

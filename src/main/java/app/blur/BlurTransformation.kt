/*
 * Blurs an image as an image-loading transformation. The source is drawn, scaled down by the
 * sampling factor, into a new bitmap. Unless the radius is zero, that smaller bitmap is then
 * blurred in place with the RenderScript intrinsic blur and returned.
 */
package app.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.transform.Transformation
import coil.size.Size

class BlurTransformation(private val context: Context,
                         private val radius: Float,
                         private val sampling: Float) : Transformation {
    init {
        // Values outside 0 to 25 fail here, at construction, rather than later when the blur runs.
        require(radius in 0.0..25.0) { "radius must be in [0, 25]." }
        require(sampling > 0) { "sampling must be > 0." }
    }

    /**
     * Radius and sampling both go into the key, so results with different settings are cached
     * separately.
     */
    override val cacheKey: String get() {
        return BlurTransformation::class.java.name + "-" + radius + "-" + sampling
    }

    override suspend fun transform(bitmap: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // A 1000x600 source with sampling 4 yields a 250x150 output, and fractional sizes are
        // truncated toward zero.
        val output = Bitmap.createBitmap(
                (bitmap.width / sampling).toInt(),
                (bitmap.height / sampling).toInt(),
                bitmap.config ?: Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)
        // Scaling by the reciprocal makes a full-size draw at the origin fill the smaller output.
        canvas.scale(1 / sampling, 1 / sampling)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        if (radius == 0f) return output

        var rs: RenderScript? = null
        var input: Allocation? = null
        var outputAllocation: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        return try {
            rs = RenderScript.create(context)
            input = Allocation.createFromBitmap(rs, output, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT)
            outputAllocation = Allocation.createTyped(rs, input.type)
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blur.setRadius(radius)
            blur.setInput(input)
            blur.forEach(outputAllocation)
            outputAllocation.copyTo(output)
            output
        } finally {
            rs?.destroy()
            input?.destroy()
            outputAllocation?.destroy()
            blur?.destroy()
        }
    }

    companion object
}

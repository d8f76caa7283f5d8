/*
 * Sizes an image view to a fixed x:y ratio read from XML attributes and loads a remote image into
 * it with Coil. The constructor reads the axis and ratio into attributeValues, and onMeasure
 * depends on them. On each layout pass, if a URL callback is set, the view cancels its current
 * request and enqueues a new one.
 */
package pl.galverex.preview

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import coil.dispose
import coil.imageLoader
import coil.request.ImageRequest
import logging.Logger

open class AspectRatioImageView(
    context: Context,
    attrs: AttributeSet?
) : ShimmerImageView(context, attrs) {

    /**
     * Maps the integer axis attribute. fromValue throws IllegalArgumentException for any other
     * value, including the -1 default when the attribute is absent.
     */
    enum class Axis(val value: Int) {
        HEIGHT(1),
        WIDTH(2);

        companion object {
            fun fromValue(value: Int) = values().firstOrNull { it.value == value }
                ?: throw IllegalArgumentException()
        }
    }

    class AttributeValues(
        val axis: Axis,
        val xAxis: Int,
        val yAxis: Int
    )

    internal var attributeValues: AttributeValues? = null

    /**
     * This is queried on every onLayout call, so the image request is rebuilt on each layout pass
     * while it is set.
     */
    var getImageRemoteUrl: (() -> String)? = null

    private fun setImageBackground(url: String) {
        dispose()
        val imageUrl = url.fillSizePlaceholders(this)
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(this)
            .build()
        context.imageLoader.enqueue(request)
    }

    private fun readAttributes(attrs: AttributeSet): AttributeValues {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView)

        val axis = Axis.fromValue(typedArray.getInt(R.styleable.AspectRatioImageView_axis, -1))
        val xAxis = typedArray.getInt(R.styleable.AspectRatioImageView_x_axis, -1)
        val yAxis = typedArray.getInt(R.styleable.AspectRatioImageView_y_axis, -1)

        Logger.debug("$axis $xAxis $yAxis")

        typedArray.recycle()

        return AttributeValues(axis, xAxis, yAxis)
    }

    init {
        applyAttributes(attrs)
    }

    fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) attributeValues = readAttributes(attrs)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        getImageRemoteUrl?.let {
            setImageBackground(it())
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthSpec)
        val heightSize = MeasureSpec.getSize(heightSpec)
        // Keeps the given side along the axis and derives the other one from the x:y ratio
        val width = if (attributeValues?.axis == Axis.HEIGHT) {
            widthSize
        } else {
            // This branch requires attributeValues to be set and y to be nonzero. For example,
            // x=16, y=9 and heightSize 180 give 16*180/9 = 320, with integer division truncating.
            attributeValues!!.xAxis * heightSize / attributeValues!!.yAxis
        }

        val height = if (attributeValues?.axis == Axis.HEIGHT) {
            // HEIGHT keeps the width and derives the height: x=16, y=9 and widthSize 320 give
            // 9*320/16 = 180.
            attributeValues!!.yAxis * widthSize / attributeValues!!.xAxis
        } else {
            heightSize
        }

        setMeasuredDimension(width, height)
    }
}

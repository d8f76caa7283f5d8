/*
 * Sizes an image view to a fixed ratio read from XML attributes and loads a remote image into it
 * with Coil. The constructor parses the axis, x and y attributes into attributeValues, which
 * onMeasure needs to be present. onMeasure keeps the size along one axis from the parent's spec
 * and derives the other from it. On each layout pass, if getImageRemoteUrl is set, the URL it
 * returns is enqueued after any earlier request is disposed, and detaching the view also disposes
 * the current request.
 */
package pl.galverex.androidtv.catalog.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import pl.galverex.preview.fillSizePlaceholders
import logging.Logger
import pl.galverex.androidtv.catalog.StyleableRes

class AspectRatioImageView : ShimmerImageView {

    /**
     * Set only when the view is built with a non-null AttributeSet.
     */
    var attributeValues : AspectRatioValues? = null
    var getImageRemoteUrl: (() -> String)? = null
    var disposable: Disposable? = null

    enum class Axis(val value: Int) {
        HEIGHT(1),
        WIDTH(2);

        companion object {
            /**
             * Throws IllegalArgumentException for any other value, including the -1 read when the
             * axis attribute is missing.
             */
            fun fromValue(value: Int) = values().firstOrNull { it.value == value }
                ?: throw IllegalArgumentException()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributeValues(attrs)
    }

    /**
     * Disposing first means only the latest request can write into this view; the URL's size
     * placeholders are filled from this view, which is why the load starts from onLayout.
     */
    private fun setImageBackground(imageUrl: String) {
        disposable?.dispose()
        disposable = Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(imageUrl.fillSizePlaceholders(this))
                .target(this)
                .build()
        )
    }

    fun parseAttributeValues(attrs: AttributeSet) : AspectRatioValues {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.AspectRatioImageView)
        val axisValue = typedArray.getInt(StyleableRes.AspectRatioImageView_axis, -1)
        val axis = Axis.fromValue(axisValue)
        val xAxis = typedArray.getInt(StyleableRes.AspectRatioImageView_x_axis, -1)
        val yAxis = typedArray.getInt(StyleableRes.AspectRatioImageView_y_axis, -1)
        Logger.debug("$axis $xAxis $yAxis")
        typedArray.recycle()
        return AspectRatioValues(axis, xAxis, yAxis)
    }

    fun loadAttributeValues(attrs: AttributeSet?) {
        attrs?.let {
            attributeValues = parseAttributeValues(attrs)
        }
    }

    class AspectRatioValues(
        val axis: Axis,
        val x: Int,
        val y: Int
    )

    override fun onDetachedFromWindow() {
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        getImageRemoteUrl?.let {
            setImageBackground(it.invoke())
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val calculatedHeight: Int
        val calculatedWidth: Int

        val attrValues = attributeValues!!
        // HEIGHT keeps the given width and computes height as y * width / x, so x=16, y=9 and
        // width 1920 give 1080. WIDTH keeps the given height, so x=2, y=3 and height 900 give
        // width 600. Integer division truncates, and the spec modes are not checked.
        if (attrValues.axis == Axis.HEIGHT) {
            calculatedWidth = MeasureSpec.getSize(widthMeasureSpec)
            calculatedHeight = attrValues.y * calculatedWidth / attrValues.x
        } else {
            calculatedHeight = MeasureSpec.getSize(heightMeasureSpec)
            calculatedWidth = attrValues.x * calculatedHeight / attrValues.y
        }

        setMeasuredDimension(calculatedWidth, calculatedHeight)
    }
}

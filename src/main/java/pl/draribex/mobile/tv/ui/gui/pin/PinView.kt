/*
 * Builds a PIN entry widget from an inflated layout holding an edit text, an error label and a row
 * of equal-width underline views, one per allowed character. Construction runs in a fixed order:
 * views are bound, styled attributes set maxLength and input filters, and only then are underlines
 * created and the text watcher attached, since both depend on maxLength and the bound edit text.
 * Each text change clears the error label, resets the text colour, moves the white highlight to
 * the next underline and calls onPinCompletedListener when the length equals maxLength. Detaching
 * from the window drops the watcher and view references, and reattaching binds them again.
 */
package pl.draribex.mobile.tv.ui.gui.pin

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.res.ColorResources
import app.res.LayoutIds
import app.res.ResourceIds
import app.res.ResourceStyleable

import logging.Logger

/**
 * PIN entry view: an edit text with one underline per character and an error label.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr) {

    var pinEditText: EditText? = null
    private var errorView: TextView? = null
    private var underlineContainer: LinearLayout? = null

    /**
     * Stays 0 unless android:maxLength is set; with 0, no underlines are added, no length filter
     * is installed and isPinComplete is true for empty text.
     */
    private var maxLength: Int = 0

    private var textWatcher: TextWatcher? = null

    /**
     * Called from onTextChanged with the full text each time a change leaves the length equal to
     * maxLength.
     */
    var onPinCompletedListener: (String) -> Unit = {}


    /**
     * setupAttributes must follow bindViews because it writes to pinEditText, and addUnderlines
     * must follow it because the underline count comes from maxLength.
     */
    init {
        View.inflate(context, LayoutIds.widget_pin_view, this)
        bindViews()
        setupAttributes(attrs)
        fitLetterSpacing()
        addUnderlines()
        attachTextWatcher()
        highlightUnderlineAt(0)

    }

    private fun setupAttributes(attrs: AttributeSet?) {
        attrs?.let {
            // The array is recycled right after setAttributes reads it, so no value may be read
            // from it later.
            val typedArray = context.theme.obtainStyledAttributes(attrs, ResourceStyleable.PinView, 0, 0)
            setAttributes(typedArray)
            typedArray.recycle()
        }
    }

    private fun setAttributes(typedArray: android.content.res.TypedArray) {
        val filters = mutableListOf<android.text.InputFilter>()
        with(typedArray) {
            // The same maxLength drives the length filter, the underline count and the completion
            // check, so they stay consistent.
            if (hasValue(ResourceStyleable.PinView_android_maxLength)) {
                maxLength =
                    getInt(ResourceStyleable.PinView_android_maxLength, 0)
                filters.add(android.text.InputFilter.LengthFilter(maxLength))
            }

            if (getBoolean(ResourceStyleable.PinView_android_textAllCaps, false)) {
                filters.add(android.text.InputFilter.AllCaps())
            }

            if (hasValue(ResourceStyleable.PinView_android_inputType)) {
                pinEditText?.inputType =
                    getInt(ResourceStyleable.PinView_android_inputType, 0)
            }

            if (hasValue(ResourceStyleable.PinView_android_imeOptions)) {
                pinEditText?.imeOptions = getInt(ResourceStyleable.PinView_android_imeOptions, 6)
            }
        }

        // The new filters are appended to those the edit text already has, so filters set in the
        // layout are kept.
        pinEditText?.filters = pinEditText?.filters?.toMutableList()?.apply { addAll(filters) }?.toTypedArray()
        }

    fun fitLetterSpacing() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // With COMPLEX_UNIT_PX the value comes back unchanged, since textSize is already
                // in pixels.
                val textSizePx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    pinEditText?.textSize ?: 0f,
                    resources.displayMetrics
                )

                val containerWidth = width + dpToPx(8) // Add 8dp
                // Each character is estimated to be as wide as the text size.
                val totalTextWidthAtDefaultLetterSpacing = textSizePx * maxLength

                // The listener is removed only once the width is big enough; until then it runs
                // again on every global layout.
                if (containerWidth.toFloat() >= totalTextWidthAtDefaultLetterSpacing) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // We want the text to take the full width, so we need to add extra spacing
                    val extraSpaceNeeded = (containerWidth.toFloat() - (maxLength - 2) * textSizePx)
                    // Letter spacing is in ems, so the pixel surplus is divided by text size; e.g.
                    // width 292px + 8px = 300, maxLength 4, textSize 40: (300 - 2 × 40) / 4 / 40 =
                    // 1.375.
                    val newLetterSpacing = extraSpaceNeeded / (maxLength) / textSizePx

                    Logger.d("textSizePx ${textSizePx} width ${containerWidth} letterSpacing $newLetterSpacing")
                    pinEditText?.letterSpacing = newLetterSpacing // Apply the new letter spacing
                }
            }
        })
    }

    /**
     * Empties only the error label; the typed text and the underline colours are left as they are.
     */
    fun clearPin() {
        errorView?.text = ""
    }

    /**
     * Created lazily and reused until onDetachedFromWindow sets the field to null, after which a
     * new instance is built.
     */
    private fun getOrCreateTextWatcher(): TextWatcher {
        if (textWatcher == null) {
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No action needed
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Handle PIN completion
                    if (isPinComplete()) {
                        // PIN is complete, trigger the listener
                        onPinCompletedListener(s?.toString() ?: "")
                    }

                    // Any edit removes a message set by showError.
                    clearPin()

                    pinEditText?.setTextColor(ContextCompat.getColor(context, ColorResources.white))

                    // Highlight the underline of the next character to type
                    highlightUnderlineAt(s?.length ?: 0)

                    // Special case, if text length is equal to max length (pin completed)
                    if (s?.length == maxLength) highlightUnderlineAt(maxLength - 1)
                }

                override fun afterTextChanged(s: Editable?) {
                    // No action needed
                }
            }
        }
        // Not null here, because the branch above assigned it when it was missing.
        return textWatcher!!
    }

    private fun addUnderlines() {
        for (i in 0 until maxLength) {
            val underline = View(context)
            underline.setBackgroundColor(ContextCompat.getColor(context, ColorResources.text_sec_light))

            // Width 0 with weight 1 gives every underline an equal share of the container width.
            val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            underlineContainer?.addView(underline, params)
        }
    }

    /**
     * Uses the system display density, not the density from this view's context resources.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    private fun bindViews() {
        pinEditText = findViewById(ResourceIds.pinEditText)
        errorView = findViewById(ResourceIds.errorPinEditText)
        underlineContainer = findViewById(ResourceIds.underlineContainer)
    }

    private fun isPinComplete(): Boolean {
        // Returns false once the edit text reference has been cleared on detach, because null
        // never equals maxLength.
        return pinEditText?.length() == maxLength
    }

    /**
     * Sets focus on the PinView and then on its edit text.
     */
    fun requestPinFocus() {
        requestFocus()
        pinEditText?.requestFocus()
    }

    fun highlightUnderlineAt(index: Int) {
        // Exactly one underline turns white; an index outside 0 until childCount leaves every
        // underline in the secondary colour.
        for (i in 0 until (underlineContainer?.childCount ?: 0)) {
            val colorRes = if (i == index) ColorResources.white else ColorResources.text_sec_light
            underlineContainer?.getChildAt(i)
                ?.setBackgroundColor(ContextCompat.getColor(context, colorRes))
        }
    }

    private fun showErrorUnderline() {
        // The error colour lasts until the next text change, whose highlight call repaints the
        // underlines.
        underlineContainer?.let { container ->
            for (i in 0 until container.childCount) {
                container.getChildAt(i).setBackgroundColor(
                    ContextCompat.getColor(context, ColorResources.validation_error_color)
                )
            }
        }
    }

    /**
     * Reattaches the TextWatcher to the EditText.
     * This should be called whenever the view is reattached or recreated.
     */
    @Synchronized
    private fun attachTextWatcher() {
        // Removing before adding keeps a single registration when init and onAttachedToWindow both
        // attach the same watcher instance.
        textWatcher = getOrCreateTextWatcher()
        pinEditText?.removeTextChangedListener(textWatcher)
        pinEditText?.addTextChangedListener(textWatcher)
    }

    fun showError(messageError: String) {
        errorView?.text = messageError
        showErrorUnderline()
    }

    fun getPin(): String {
        return pinEditText?.text.toString()
    }

    // Lifecycle management for TextWatcher
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Views and watcher are bound again here because onDetachedFromWindow sets those
        // references to null.
        bindViews()
        attachTextWatcher()
    }

    override fun onDetachedFromWindow() {
        // The watcher is removed before its reference is cleared, so the edit text keeps no
        // callback into this view.
        textWatcher?.let { pinEditText?.removeTextChangedListener(it) }
        // Once cleared, these fields stay null until onAttachedToWindow binds them again.
        textWatcher = null
        pinEditText = null
        underlineContainer = null
        errorView = null
        super.onDetachedFromWindow()
    }

    /**
     * Custom TransformationMethod to mask PIN input with dots.
     */
    class MaskingTransformationMethod : android.text.method.TransformationMethod {
        /**
         * The returned sequence has the source's length, so the caret and the underline positions
         * still line up with the hidden text.
         */
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return MaskedCharSequence(source)
        }

        override fun onFocusChanged(
            view: View?,
            sourceText: CharSequence?,
            focused: Boolean,
            direction: Int,
            previouslyFocusedRect: android.graphics.Rect?
        ) {
            // No-op
        }

        companion object

        inner class MaskedCharSequence(private val charSequence: CharSequence) : CharSequence {
            override val length: Int get() = charSequence.length
            /**
             * Every index returns the bullet, whatever the source character is.
             */
            override fun get(index: Int): Char = '•'
            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                // Sub-sequences are wrapped again, so any slice the text view takes stays masked.
                return MaskedCharSequence(charSequence.subSequence(startIndex, endIndex))
            }
        }
    }

    fun setTransformationMethod(method: android.text.method.TransformationMethod) {
        // Has no effect once pinEditText has been cleared on detach.
        pinEditText?.transformationMethod = method
    }

    fun setLetterSpacing(spacing: Float) {
        // fitLetterSpacing overwrites this value on a later layout while its listener is still
        // registered.
        pinEditText?.letterSpacing = spacing
    }

    fun setImeOptionsListener(listener: TextView.OnEditorActionListener) {
        pinEditText?.setOnEditorActionListener(listener)
    }
}

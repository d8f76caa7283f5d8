/*
 * Builds an on-screen keyboard from TextView keys in one of three layouts, chosen once from styled
 * attributes: 12-column uppercase letters and digits with a backspace, digits with a backspace, or
 * 8-column Polish letters with mode, space and backspace keys. Each key click sends a KeyAction to
 * keyListener, and bindEditText points that listener at an EditText. onMeasure sizes the view from
 * the current mode, and onLayout puts the regular keys on a grid and the last one or two children
 * after it. Special keys must therefore stay at the end of the child list, and toggleMode swaps
 * letters and digits at the front to keep that order.
 */
package pl.draribex.mobile.tv.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import app.res.ColorResources
import app.res.DrawableRes
import app.res.ResourceStyleable
import app.res.StringIds
import app.utils.dp
import pl.draribex.mobile.tv.utils.EditTextUtils
import kotlin.math.ceil

class KeyboardView(private val ctx: Context, attributeSet: AttributeSet) :
    ViewGroup(ctx, attributeSet) {

    /**
     * Counts the row steps below the top row, then adds one key height. For letters, ceil(35/8)=5
     * rows minus 1 gives 4 steps, because the mode, space and backspace keys share the last letter
     * row. For login, ceil(36/12)=3 steps are kept, because backspace gets its own fourth row.
     */
    private fun getDesiredHeight(): Int {
        val size = when (mode) {
            KeyboardMode.CHARACTERS -> letters.size
            KeyboardMode.NUMBERS -> digits.size
            KeyboardMode.LOGIN -> loginKeys.size
        }
        val rows = ceil(size / columns.toFloat()).toInt().let {
            if (isLoginKeyboard) it else it - 1
        }

        return rows * rowStep + keySize
    }

    /**
     * Width is columns-1 steps plus one key, so 8 columns give 7*columnStep + keySize, with no
     * trailing gap.
     */
    private fun getDesiredWidth(): Int {
        val size = columns
        val columns = size - 1
        return (columns * columnStep) + keySize
    }

    /**
     * This is the label drawn on the space key, while the character it types is spaceLabel. It is
     * empty in the login and digits-only layouts, which create no space key.
     */
    private var spaceText = ""
    private var backspaceLabel = ""

    enum class KeyboardMode {
        CHARACTERS, NUMBERS, LOGIN
    }


    sealed class KeyAction {
        object BackspaceAction : KeyAction()
        data class Input(val char: String) : KeyAction()
    }

    private val textSize = 14.dp.toFloat()
    /**
     * Init sets this to 12 for the login layout before any key is created; the onLayout grid and
     * both size helpers read it.
     */
    private var columns = 8

    /**
     * getDesiredHeight reads this. After init, only toggleMode changes it, and only between
     * CHARACTERS and NUMBERS.
     */
    private var mode = KeyboardMode.CHARACTERS
    private var isLoginKeyboard = false
    private var allowOnlyNumbers = false

    /**
     * Every init branch assigns this and adds it after all other keys, so it is the last child.
     */
    private lateinit var backspaceKey: TextView
    private var spaceKey: TextView? = null
    private var modeKey: TextView? = null
    /**
     * In the letters layout both lists exist but only one is attached at a time. numberKeys start
     * detached, and toggleMode swaps the two lists.
     */
    private var charKeys: List<TextView>? = null
    private var numberKeys: List<TextView>? = null

    /**
     * This is a no-op until bindEditText runs, so clicks before binding are dropped; binding again
     * replaces the previous target.
     */
    private var keyListener: (KeyAction) -> Unit = {}


    /**
     * The order here is grid order: 35 entries fill rows of 8 from left to right.
     */
    private val letters = arrayOf(
        "a", "ą",
        "b", "c", "ć",
        "d", "e", "ę",
        "f", "g", "h",
        "i", "j", "k",
        "l", "ł", "m",
        "n", "ń", "o", "ó",
        "p", "q", "r",
        "s", "ś", "t",
        "u", "v", "w",
        "x", "y", "z",
        "ź", "ż",
    )

    private val loginKeys = arrayOf(
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
        "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
        "Y", "Z", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
    )

    private val digits = arrayOf(
        "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
    )

    /**
     * The mode key shows numbersLabel while letters are visible and lettersLabel while digits are.
     */
    private val numbersLabel = "123"
    private val lettersLabel = "abc"
    private val spaceLabel = " "

    private val gap = 4.dp
    private val keySize = 32.dp
    private val rowStep: Int = keySize + gap
    private val columnStep: Int = keySize + gap
    /**
     * Spans two grid cells plus the gap between them, so a wide key that starts at a column ends
     * exactly where the next column's key ends.
     */
    private val wideKeyWidth: Int = keySize * 2 + gap

    /**
     * Property initializers and init blocks run from top to bottom, so this block must stay below
     * the sizes, arrays and listener that the key builders read.
     */
    init {
        context.theme.obtainStyledAttributes(
            attributeSet,
            ResourceStyleable.KeyboardView,
            0,
            0
        ).run {
            try {
                isLoginKeyboard =
                    getBoolean(
                        ResourceStyleable.KeyboardView_isLoginKeyboard,
                        false
                    )
                allowOnlyNumbers =
                    getBoolean(
                        ResourceStyleable.KeyboardView_allowOnlyNumbers,
                        false
                    )

                // isLoginKeyboard wins if both attributes are set; onLayout still counts one
                // special key in that case.
                when {
                    isLoginKeyboard -> {
                        columns = 12
                        mode = KeyboardMode.LOGIN
                        backspaceLabel = resources.getString(StringIds.login_keyboard_space_literal)
                        spaceText = ""
                        setupLoginKeys()

                        // The login backspace is only columnStep wide (one key plus one gap),
                        // since it sits alone on its own row.
                        backspaceKey = createBackspaceKey(columnStep)
                        addView(backspaceKey)
                    }

                    allowOnlyNumbers -> {
                        mode = KeyboardMode.NUMBERS
                        backspaceLabel =
                            resources.getString(StringIds.keyboard_backspace_literal)
                        spaceText = ""
                        setupNumberKeys()

                        backspaceKey = createBackspaceKey()
                        addView(backspaceKey)
                    }

                    else -> {
                        backspaceLabel =
                            resources.getString(StringIds.keyboard_backspace_literal)
                        spaceText = resources.getString(StringIds.keyboard_space_literal)
                        setupCharacterKeys()

                        backspaceKey = createBackspaceKey()
                        addView(backspaceKey)
                    }
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * Input is appended to the end of the text wherever the cursor is; backspace is passed to
     * EditTextUtils.clear.
     */
    fun bindEditText(view: EditText) {
        keyListener = { action ->
            when (action) {
                is KeyAction.Input -> view.append(action.char)
                is KeyAction.BackspaceAction -> EditTextUtils.clear(view)
            }
        }
    }

    /**
     * The resulting child order is letters, mode key, space, then the backspace that init adds.
     * numberKeys are built here but not attached.
     */
    private fun setupCharacterKeys() {
        charKeys = createKeys().onEach(::addView)

        numberKeys = createNumberKeys()

        modeKey = createModeKey().also(::addView)

        spaceKey = createSpaceKey().also(::addView)
    }

    private fun setupLoginKeys() {
        charKeys = createKeys(loginKeys).onEach(::addView)
    }

    private fun setupNumberKeys() {
        numberKeys = createNumberKeys().onEach(::addView)
    }

    private fun createSpaceKey(): TextView = createKey(spaceText, wideKeyWidth).apply {
        setOnClickListener { keyListener(KeyAction.Input(spaceLabel)) }
    }

    private fun createModeKey(): TextView = createKey(numbersLabel).apply {
        setOnClickListener { toggleMode() }
    }

    private fun createBackspaceKey(width: Int = wideKeyWidth): TextView = createKey(
        label = backspaceLabel,
        width = width
    ).apply {
        setOnClickListener { keyListener(KeyAction.BackspaceAction) }
    }

    /**
     * Every key gets LayoutParams of the given width by keySize. onLayout reads these widths for
     * special keys.
     */
    private fun createKey(label: String, width: Int = keySize) = TextView(ctx).apply {
        text = label
        isFocusable = true

        val params = LayoutParams(width, keySize)
        layoutParams = params

        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_CENTER

        setTypeface(typeface, Typeface.BOLD)

        // The Int from 14.dp is applied as raw pixels, so setTextSize does no further unit
        // conversion.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, this@KeyboardView.textSize)

        setTextColor(ResourcesCompat.getColor(resources, ColorResources.white, null))
        background = ResourcesCompat.getDrawable(resources, DrawableRes.keyboard_background_selector, null)
    }

    /**
     * A click sends the key's current text, so what a key shows is what it types.
     */
    private fun createKeys(characters: Array<String> = letters): List<TextView> =
        characters.map { character ->
            createKey(character).apply {
                setOnClickListener { keyListener(KeyAction.Input(text.toString())) }
            }
        }

    private fun createNumberKeys(): List<TextView> = digits.map { digit ->
        createKey(digit).apply {
            setOnClickListener { keyListener(KeyAction.Input(text.toString())) }
        }
    }


    /**
     * Positions are relative to this view; the l, t, r and b bounds are not read.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The letters layout reserves space and backspace, while digits-only and login have just
        // backspace. The mode key is not counted here and is placed on the grid.
        val specialKeysCount = if (allowOnlyNumbers || isLoginKeyboard) {
            1
        } else {
            2
        }

        var indentX = 0
        var indentY = 0

        // Regular keys fill a grid; the last specialKeysCount children are laid out after it
        children.toList().dropLast(specialKeysCount).forEachIndexed { index, it ->
            val column = index % columns
            val row = index.floorDiv(columns)

            indentX = column
            indentY = row

            val left = if (indentX == 0) 0 else columnStep * indentX
            val top = if (indentY == 0) 0 else rowStep * indentY

            it.layout(left, top, left + keySize, top + keySize)

        }

        // Login keyboard puts its special key on a new row, others continue the last row
        if (isLoginKeyboard) {
            // In login, the last key (index 35) sits at row 2, column 11, so backspace moves to
            // row 3, column 0.
            indentX = 0
            indentY++
        } else {
            // In letters, the mode key (index 35) lands at row 4, column 3, so space starts at
            // column 4 and backspace at column 6.
            indentX++
        }

        // Each special key advances two columns, matching wideKeyWidth.
        children.toList().takeLast(specialKeysCount).forEach {
            val left = columnStep * indentX
            val top = rowStep * indentY

            it.layout(left, top, left + it.layoutParams.width, top + keySize)
            indentX += 2
        }
    }

    /**
     * Keys carry fixed LayoutParams sizes, so measureChildren measures them at those sizes.
     * resolveSize keeps the desired size unless the parent's spec limits it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childWidthSpec = MeasureSpec.makeMeasureSpec(wideKeyWidth, MeasureSpec.AT_MOST)
        measureChildren(childWidthSpec, childWidthSpec)

        val width = resolveSize(getDesiredWidth(), widthMeasureSpec)
        val height = resolveSize(getDesiredHeight(), heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    /**
     * addView and removeView request a new layout, so onMeasure picks up the new mode and
     * recomputes the height.
     */
    private fun toggleMode() {
        mode = when (mode) {
            KeyboardMode.CHARACTERS -> {
                charKeys?.forEach(::removeView)
                // Inserting from index 0 upward puts the digits ahead of the mode, space and
                // backspace keys, which keeps the special keys last as onLayout requires.
                numberKeys?.forEachIndexed { index, key -> addView(key, index) }
                modeKey?.text = lettersLabel
                KeyboardMode.NUMBERS
            }

            KeyboardMode.NUMBERS -> {
                numberKeys?.forEach(::removeView)
                charKeys?.forEachIndexed { index, key -> addView(key, index) }
                modeKey?.text = numbersLabel
                KeyboardMode.CHARACTERS
            }

            // The login layout has no mode key, so its mode stays unchanged.
            KeyboardMode.LOGIN -> KeyboardMode.LOGIN
        }
    }
}

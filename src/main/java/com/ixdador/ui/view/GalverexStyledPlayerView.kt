/*
 * Player view that, while preventBlinkEffect is set, drops any performClick arriving less than
 * clickMinDiffTime milliseconds after the last accepted one.
 */
package com.ixdador.ui.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.StyledPlayerView

class GalverexStyledPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StyledPlayerView(context, attrs, defStyleAttr) {

    companion object{
    }

    internal var preventBlinkEffect: Boolean = false
    /**
     * Minimum gap in milliseconds between accepted clicks.
     */
    internal var clickMinDiffTime: Long = 0
    private var lastClickTime: Long = 0

    // Lets at most one click through per clickMinDiffTime while preventBlinkEffect is on
    fun isClickAllowed(): Boolean {
        if (!preventBlinkEffect) {
            return true
        }
        val currentTime = System.currentTimeMillis()
        return if ((currentTime - lastClickTime) >= clickMinDiffTime) {
            lastClickTime = currentTime
            true
        } else {
            false
        }
    }

    /**
     * A rejected click returns false without calling the superclass, so click listeners do not
     * run.
     */
    override fun performClick(): Boolean {
        return if(isClickAllowed()) super.performClick() else false
    }

}

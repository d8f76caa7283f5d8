package pl.draribex.mobile.tv.utils

import androidx.leanback.widget.a_2

/**
 * Returns false when m() is zero or negative.
 */
fun a_2.hasItems(): Boolean = m() > 0

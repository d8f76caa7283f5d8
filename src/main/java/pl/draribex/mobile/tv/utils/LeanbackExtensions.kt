package pl.draribex.mobile.tv.utils

import androidx.leanback.widget.ArrayObjectAdapter

/**
 * Returns false when size() is zero or negative.
 */
fun ArrayObjectAdapter.hasItems(): Boolean = size() > 0

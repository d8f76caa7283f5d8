/*
 * Installs a DebouncedClickListener on the view. The default interval is 1000 ms.
 */
package pl.draribex.mobile.tv.utils

import android.view.View

fun View.setDebouncedClickListener(intervalMillis: Long = 1000,action: () -> Unit) {
    setOnClickListener(DebouncedClickListener(action,intervalMillis))
}

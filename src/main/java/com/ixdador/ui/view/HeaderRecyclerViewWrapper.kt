/*
 * A vertical or horizontal LinearLayout (per its attributes) that inflates a header TextView above
 * a RecyclerView, exposes both, and lets callers recolor the header text.
 */
package com.ixdador.ui.view

import androidx.core.view.ViewCompat
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.IdRes
import res.LayoutRes

class HeaderRecyclerViewWrapper constructor(
      context: Context,
      attrs: AttributeSet?
) : LinearLayout(context, attrs) {

   val header: TextView
   val recyclerView: RecyclerView

   init {
      inflate(context, LayoutRes.header_recycler_view, this)
      // Both lookups throw if the inflated layout lacks the id, so the non-null fields are always
      // set after init.
      this.header = ViewCompat.requireViewById(this, IdRes.header)
      this.recyclerView = ViewCompat.requireViewById(this, IdRes.headerRecyclerView)
   }

   internal fun setHeaderColor(color: Int) {
      header.setTextColor(color)
   }
}

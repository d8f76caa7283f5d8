/*
 * Gives the track adapters a common open RecyclerView holder type to extend.
 */
package com.ixdador.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

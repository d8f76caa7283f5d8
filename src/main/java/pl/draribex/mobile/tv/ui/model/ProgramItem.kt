/*
 * Contract for a program's display data. rating is the only member with a default, returning 0
 * unless an implementation overrides it.
 */
package pl.draribex.mobile.tv.ui.model

import android.net.Uri
import playback.Content2

interface ProgramItem {

   fun getDescription(getFullDescription: Boolean): String

    val title: String

    fun getSubtitle(): String

    fun getType(): Content2.ContentType

    val rating: Int
        get() = 0

    fun getDuration(): Int

    fun getImageUri(): Uri

    fun getAgeRating(): Int
}

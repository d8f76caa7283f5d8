/*
 * One class-to-presenter pairing, plus the index used to order it.
 */
package sections

import androidx.leanback.widget.Presenter

class SectionEntry(
    val index: Int,
    val clazz: Class<*>,
    val presenter: Presenter
)

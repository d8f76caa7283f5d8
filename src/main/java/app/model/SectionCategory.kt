/*
 * Category record whose EMPTY placeholder has id -45 and blank strings.
 */
package app.model

data class SectionCategory internal constructor(
    val id: Int,
    val name: String,
    val slug: String,
    val type: String
) {
    companion object {
        val EMPTY = SectionCategory(-45, "", "", "")
    }
}

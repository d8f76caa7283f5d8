/*
 * Plain holder for a tab's id, display position and name.
 */
package app.home

class Tab(
    val id: Int,
    val position: Int,
    val name: String
)

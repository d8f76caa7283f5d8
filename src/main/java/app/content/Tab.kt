package app.content

/**
 * Holds a named tab with start and end integers, all read-only.
 */
class Tab(val start: Int, val end: Int, val name: String) {
}

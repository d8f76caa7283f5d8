package sections

/**
 * Load state of a catalog section; a section starts as NONE.
 */
enum class SectionState {
    NONE
}

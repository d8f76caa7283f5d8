package uimodel

/**
 * A catalog grid entry that belongs to a section, found again by its section id.
 */
interface SectionItem {
    val sectionId: Int
}

package section

/**
 * Size variant of the catalog sections: SMALL rows leave extra top padding, BIG asks the backend
 * for big tiles.
 */
enum class SectionViewType {
    SMALL, BIG
}

package globalstate

/**
 * Screen-wide state the details view model posts after a bookmark is removed, and resets again.
 */
enum class GlobalState {
    BookmarkRemoved,
    Reset
}

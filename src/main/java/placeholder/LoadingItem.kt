package placeholder

/**
 * Placeholder tile shown in a paged grid while its next page loads; it is dropped once the page
 * (or its error) arrives.
 */
class LoadingItem

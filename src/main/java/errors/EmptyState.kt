package errors

/**
 * Posted as a catalog screen's error when it has no sections to show.
 */
class EmptyState : Exception()

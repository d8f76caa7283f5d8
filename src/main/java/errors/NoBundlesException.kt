package errors

/**
 * Posted as the bundles screen's error when there are no bundles to show.
 */
class NoBundlesException : Exception()

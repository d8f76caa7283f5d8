package live

/**
 * Source of the live stream's time a data source description may carry.
 */
interface LiveTimeSource

package analytics

/**
 * Where analytics end up; AnalyticsDef binds the empty one, which reports nowhere.
 */
interface AnalyticsSink

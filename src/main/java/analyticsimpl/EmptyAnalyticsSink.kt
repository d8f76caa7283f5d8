package analyticsimpl

import analytics.AnalyticsSink

/**
 * The sink that reports nowhere.
 */
class EmptyAnalyticsSink : AnalyticsSink

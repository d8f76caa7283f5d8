package content

import repository.SessionApi

/**
 * Holds the session API ContentRepositoryFactory resolves; it has no behavior of its own.
 */
class ContentRepository(
    private val sessionApi: SessionApi,
)

package user

import repository.SessionApi

/**
 * Holds the SessionApi SessionServiceFactory resolves; it has no behavior of its own.
 */
class SessionService(
    private val sessionApi: SessionApi,
)

package session

/**
 * Source of the current session that the tracking context reads.
 */
interface SessionRepository

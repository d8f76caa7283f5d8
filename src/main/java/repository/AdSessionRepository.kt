package repository

/**
 * Ad session state for playback; AdSessionHolder only holds it.
 */
interface AdSessionRepository

/*
 * Severity levels in ascending order; Logger filters by comparing a message's level against its
 * threshold.
 */
package app.log

enum class LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE,
}

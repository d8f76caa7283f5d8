/*
 * Answers one boolean flag query synchronously, with no reactive wrapper.
 */
package repository

interface FlagApi {
    fun isFoodieFlagEnabled(): Boolean
}

/*
 * Wraps an AdSessionRepository given at construction; the class body declares nothing.
 */
package app.ads

import repository.AdSessionRepository

class AdSessionHolder(
    private val adSessionRepo: AdSessionRepository
) {
}

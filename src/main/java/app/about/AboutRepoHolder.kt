/*
 * Keeps the given ConfigRepo and exposes it as a read-only property.
 */
package app.about

import repository.ConfigRepo

class AboutRepoHolder(
    repo: ConfigRepo
) {
    val repo: ConfigRepo = repo

}

/*
 * Holds a SessionApi reference and declares no members of its own.
 */
package source

import repository.SessionApi

class RepositorySource(private val repo: SessionApi)

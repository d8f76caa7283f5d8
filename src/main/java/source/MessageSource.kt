/*
 * Exposes the SessionApi repository's email as the message.
 */
package source

import repository.SessionApi

class MessageSource(private val repo: SessionApi) {

    fun getMessage() = repo.email

}

package source

import repository.SessionApi

class TitleSource(private val repo: SessionApi) {

    /**
     * The displayed text is the session id read from the repository.
     */
    fun getText() = repo.sessionId

}

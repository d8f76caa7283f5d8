package source

import repository.SessionApi

class TitleSource(private val repo: SessionApi) {

    /**
     * The text is the auth token read from the repository.
     */
    fun getText() = repo.deviceName

}

package session

import app.analytics5.ScreenEventUseCase
import timber.log.Timber

/**
 * Starts the app session: each analytics provider is told that the app has started.
 */
class SessionManager(private val screenEventUseCase: ScreenEventUseCase) {

    fun start() {
        screenEventUseCase.sendScreenEvent().subscribe({ Timber.d("Session started") }, { Timber.e(it) })
    }
}

package language

import io.reactivex.Completable
import repository.SessionApi

/**
 * Saves the profile's default subtitle language on the server.
 */
class UpdateSubtitlesDefaultLanguageUseCase(private val repo: SessionApi) {

    fun execute(language: String): Completable = Completable.create { emitter ->
        val disposable = repo.getRegistration(language).subscribe(emitter::onComplete, emitter::tryOnError)
        emitter.setCancellable { disposable.dispose() }
    }
}

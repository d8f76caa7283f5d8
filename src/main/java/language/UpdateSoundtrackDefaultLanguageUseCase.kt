package language

import io.reactivex.Completable
import repository.SessionApi

/**
 * Saves the profile's default soundtrack language on the server.
 */
class UpdateSoundtrackDefaultLanguageUseCase(private val repo: SessionApi) {

    fun execute(language: String): Completable = Completable.create { emitter ->
        val disposable = repo.submit(language).subscribe(emitter::onComplete, emitter::tryOnError)
        emitter.setCancellable { disposable.dispose() }
    }
}

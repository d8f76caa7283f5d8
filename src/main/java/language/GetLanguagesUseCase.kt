package language

import domain.model.Languages
import io.reactivex.Single
import repository.SessionApi

/**
 * The soundtrack and subtitle languages the profile may choose from, as the API lists them.
 */
class GetLanguagesUseCase(private val repo: SessionApi) {

    fun execute(): Single<Languages> = Single.create { emitter ->
        val disposable = repo.sessionId.subscribe(emitter::onSuccess, emitter::tryOnError)
        emitter.setCancellable { disposable.dispose() }
    }
}

package pl.draribex.mobile.domain.interactor.ixdador.subscriber

import repository.SessionApi

class IsAboActiveUseCase(private val repo: SessionApi) {

    /**
     * Synchronous read of the stored subscription (aboActiveTill after now); no Rx scheduling.
     */
    fun execute(): Boolean {
        return repo.isSubscribed
    }
}

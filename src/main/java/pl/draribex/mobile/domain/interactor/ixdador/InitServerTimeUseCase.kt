package pl.draribex.mobile.domain.interactor.ixdador

import io.reactivex.Completable
import repository.SessionApi

class InitServerTimeUseCase(
    private val ixdaDorRepo: SessionApi
) {
    operator fun invoke(): Completable {
        // The session timestamp in milliseconds is the argument passed to selectProfile.
        return ixdaDorRepo.session.map { it.timestamp.millis }.flatMapCompletable { timestamp ->
            ixdaDorRepo.selectProfile(timestamp)
        }
    }
}

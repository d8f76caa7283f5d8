package pl.draribex.mobile.domain.interactor.ixdador

import io.reactivex.Completable
import repository.SessionApi

class InitServerTimeUseCase(
    private val ixdaDorRepo: SessionApi
) {
    operator fun invoke(): Completable {
        // The server date in milliseconds is the argument passed to selectProfile.
        return ixdaDorRepo.token.map { it.toInstant().toEpochMilli() }.flatMapCompletable { timestamp ->
            ixdaDorRepo.selectProfile(timestamp)
        }
    }
}

package removal

import io.reactivex.Completable
import logging.Logger
import repository.ProfileRemovalApi

/**
 * The ProfileRemovalApi without a backend (NoArgHelperDefinition gives it no dependencies): the
 * value FMService hands over on a new push token is only logged, and the call completes.
 */
class ProfileRemover : ProfileRemovalApi {
    override fun removeProfile(id: String): Completable =
        Completable.fromAction { Logger.d("removeProfile $id") }
}

/*
 * Resolves an adult PIN by passing it to the repository's updateProfile; verify calls this only
 * after the PIN passes the format check.
 */
package app.pin

import io.reactivex.Completable
import app.model.AdultPin
import repository.ProfileWriteApi

class RemotePinCheck(val repo: ProfileWriteApi) : PinCheck() {
    override fun resolve(pin: AdultPin): Completable {
        return repo.updateProfile(pin)
    }
}

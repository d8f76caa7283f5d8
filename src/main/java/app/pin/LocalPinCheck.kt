/*
 * Resolves an adult PIN by handing it to the repository's saveProfile; verify calls this only
 * after the PIN passes the format check.
 */
package app.pin

import io.reactivex.Completable
import app.model.AdultPin
import repository.ProfileWriteApi

class LocalPinCheck(val repo: ProfileWriteApi) : PinCheck() {
    override fun resolve(pin: AdultPin): Completable {
        return repo.saveProfile(pin)
    }
}

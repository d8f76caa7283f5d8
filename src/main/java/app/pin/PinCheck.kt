/*
 * Checks an adult PIN's shape and passes it to the subclass's resolve only if the check succeeds;
 * otherwise the returned Completable fails with InvalidPinException.
 */
package app.pin

import io.reactivex.Completable
import app.model.AdultPin

abstract class PinCheck {

    abstract fun resolve(pin: AdultPin): Completable

    fun verify(pin: AdultPin): Completable {
        return if (!isWellFormed(pin)) {
            Completable.error(InvalidPinException)
        } else {
            resolve(pin)
        }
    }

    /**
     * With a non-empty newPin, both pin and newPin must be exactly 4 characters long; otherwise
     * only pin is checked. A null pin always fails, so pin "1234" with newPin "" passes.
     */
    private fun isWellFormed(pin: AdultPin): Boolean {
        return with(pin) {
            if (newPin?.isNotEmpty() == true) {
                listOf(
                    this.pin?.length,
                    newPin?.length
                ).all { it == 4 }
            } else {
                this.pin?.length == 4
            }
        }
    }

    object InvalidPinException : Throwable()
}

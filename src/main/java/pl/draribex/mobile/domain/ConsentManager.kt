/*
 * Contract for stopping consent handling and applying new flags, reporting the outcome through a
 * nullable Throwable callback.
 */
package pl.draribex.mobile.domain

interface ConsentManager {

    fun stop()
    fun update(consentFlags: ConsentFlags, callback: (Throwable?) -> Unit)
}

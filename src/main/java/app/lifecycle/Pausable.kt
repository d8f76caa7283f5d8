/*
 * Interface with a single pause method, which each implementer defines.
 */
package app.lifecycle

interface Pausable {
    fun pause()
}

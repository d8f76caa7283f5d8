/*
 * Interface with a single release method, which each implementer defines.
 */
package app.lifecycle

interface Releasable {

    fun release()

}

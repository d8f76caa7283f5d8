/*
 * Callback that receives a throwable on error; the throwable may be null.
 */
package error

interface ErrorListener {
    fun onError(t: Throwable?)
}

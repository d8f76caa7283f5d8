/*
 * Throwable whose overridden message is always null.
 */
package app.error2

class ApiException : Throwable() {
    override val message: String? = null
}

/*
 * Throwable that carries only the given message and no cause.
 */
package error2

class ValidationException2(s: String) : Throwable(s)

/*
 * Exception with no message and no cause; only its type identifies it.
 */
package app.error

class DataException : Exception()

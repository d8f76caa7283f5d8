/*
 * An Exception subclass that carries no message and no cause.
 */
package app.errors

class DataParseException : Exception()

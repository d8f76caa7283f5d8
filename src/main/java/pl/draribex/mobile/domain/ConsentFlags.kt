/*
 * Holds two boolean consent flags, the input to ConsentManager.update.
 */
package pl.draribex.mobile.domain

class ConsentFlags(val firstFlag: Boolean, val secondFlag: Boolean)

/*
 * True only when both dimensions are Dimension.Undefined, matching Size.ORIGINAL.
 */
package coil.size

public val Size.isOriginal: Boolean
    inline get() = this == Size.ORIGINAL

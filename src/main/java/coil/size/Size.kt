package coil.size

/**
 * A size of an image.
 *
 * @param width The width of the image.
 * @param height The height of the image.
 */
public class Size(
    public val width: Dimension,
    public val height: Dimension,
) {
    public operator fun component1(): Dimension = width
    public operator fun component2(): Dimension = height

    /**
     * Two sizes are equal when both dimensions are equal, so Undefined matches Undefined and
     * Pixels compare by px.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both dimensions, so Size(a, b) and Size(b, a) usually hash differently.
        return width.hashCode() * 31 + height.hashCode()
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    public companion object {
        /**
         * Both dimensions Undefined; isOriginal checks against this value.
         */
        @JvmField
        public val ORIGINAL: Size = Size(Dimension.Undefined, Dimension.Undefined)
    }
}

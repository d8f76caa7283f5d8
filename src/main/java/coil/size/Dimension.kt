package coil.size

/**
 * A single dimension of a [Size].
 */
public sealed class Dimension {

    /** The dimension is equal to an exact number of pixels. */
    public class Pixels(@JvmField public val px: Int) : Dimension() {

        /**
         * Zero or negative px throws IllegalArgumentException, so a Pixels value is always
         * positive.
         */
        init {
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?) = this === other || (other is Pixels && px == other.px)

        /**
         * Equal px values give equal hashes, consistent with equals.
         */
        override fun hashCode() = px

        override fun toString() = "$px"
    }

    /** The dimension is undefined. */
    public object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}

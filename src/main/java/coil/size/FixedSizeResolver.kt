package coil.size

/**
 * A [SizeResolver] that returns the specified [size].
 */
public class FixedSizeResolver(private val size: Size) : SizeResolver {

    /**
     * Returns the same Size on every call and never suspends.
     */
    override suspend fun size() = size

    /**
     * Equality goes through Size.equals, so resolvers holding equal sizes are equal.
     */
    override fun equals(other: Any?) = this === other || (other is FixedSizeResolver && size == other.size)

    override fun hashCode() = size.hashCode()
}

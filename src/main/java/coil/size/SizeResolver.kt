package coil.size

/**
 * A [SizeResolver] computes the size of an image.
 */
public interface SizeResolver {

    /** Return the [Size] of the image. */
    public suspend fun size(): Size
}

package image.mapping

import coil.request.Options

/**
 * Converts data of type [T] to a [V].
 */
interface Mapper<T : Any, out V> {

    /**
     * Convert [data] to a [V].
     */
    fun map(data: T, options: Options): V
}

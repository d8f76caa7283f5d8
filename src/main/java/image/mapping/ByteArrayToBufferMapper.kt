/*
 * Maps a byte array to a ByteBuffer that wraps the array rather than copying it.
 */
package image.mapping

import coil.request.Options
import java.nio.ByteBuffer

class ByteArrayToBufferMapper : Mapper<ByteArray, ByteBuffer> {
    override fun map(data: ByteArray, options: Options): ByteBuffer {
        return ByteBuffer.wrap(data)
    }
}

package image.mapping

import coil.request.m_2
import java.nio.ByteBuffer

class ByteArrayToBufferMapper : Mapper<ByteArray, ByteBuffer> {
    override fun map(data: ByteArray, options: m_2): ByteBuffer {
        // wrap does not copy: the buffer shares data, starting at position 0 with limit data.size.
        return ByteBuffer.wrap(data)
    }
}

package app.io

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Reads until read returns -1. The count is a Long so large streams cannot overflow it. Neither
 * stream is flushed or closed.
 */
fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * Reads this reader content as a text.
 *
 * @return the entire content of this reader as a text.
 */
fun Reader.readText(): String {
    // The reader is read to its end but not closed.
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}

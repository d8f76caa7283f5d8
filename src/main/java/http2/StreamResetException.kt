/*
 * IOException carrying the ErrorCode of a reset stream, also written into its message.
 */
package http2

import java.io.IOException

class StreamResetException : IOException {
    @JvmField
    val errorCode: ErrorCode

    constructor(errorCode: ErrorCode) : super("stream was reset: $errorCode") {
        this.errorCode = errorCode
    }
}

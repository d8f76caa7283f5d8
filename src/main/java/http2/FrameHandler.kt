package http2

import okio.BufferedSource

interface FrameHandler {
    /**
     * Handle reset frame.
     * @param streamId stream id.
     * @param errorCode error code.
     */
    fun rstStream(streamId: Int, errorCode: ErrorCode)

    /**
     * Handle request frame.
     * @param streamId stream id.
     * @param requestHeaders request headers.
     */
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * Handle data frame.
     * @param streamId stream id.
     * @param source data source.
     * @param byteCount data byte count.
     * @param inFinished true if the stream is in finished state.
     */
    fun onData(
        streamId: Int,
        source: BufferedSource,
        byteCount: Int,
        inFinished: Boolean
    ): Boolean

    /**
     * Handle response frame.
     * @param streamId stream id.
     * @param responseHeaders response headers.
     * @param inFinished true if the stream is in finished state.
     */
    fun onResponse(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    companion object {
        @JvmField
        val NO_OP: FrameHandler = NoOpFrameHandler()

        /**
         * Accepts every request, data and response frame and ignores resets.
         */
        class NoOpFrameHandler : FrameHandler {
            override fun rstStream(streamId: Int, errorCode: ErrorCode) {
                // No-op.
            }

            // Returning true accepts the frame without reading any header.
            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean = true

            override fun onData(
                streamId: Int,
                source: BufferedSource,
                byteCount: Int,
                inFinished: Boolean
            ): Boolean {
                // Skips the byteCount payload bytes even though they are ignored, so the source is
                // left just after this frame's data.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onResponse(
                streamId: Int,
                responseHeaders: List<Header>,
                inFinished: Boolean
            ): Boolean = true
        }
    }
}

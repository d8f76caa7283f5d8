/*
 * Holds a video session's id, error interrupt time and prolong settings; every field is writable
 * and starts as null.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.playback

class VideoSessionPojo {
    var videoSessionId: String? = null

    var errorInterruptTime: Int? = null

    var prolongUrl: String? = null

    var prolongInterval: Int? = null

    var till: Long? = null
    var now: Long? = null
}

package pl.draribex.mobile.data.source.ixdador.service.pojo.playlist

/**
 * Response of products/{id}/{videos|audios}/playlist.
 */
class ProductPlayListPojo {
    var sources: SourcesPojo? = null
    var drm: DrmPojo? = null
    var subtitles: List<SubtitlePojo>? = null

    class DrmPojo {
        // The JSON key of the Widevine entry is not known; the field name is used as is.
        var wideVine: DashSourcePojo? = null
    }

    class SubtitlePojo {
        var language: String? = null
        var src: String? = null
    }
}

package app.player

/**
 * Playback error codes reported through PlaybackException. number is the code reported to the
 * tracking session; each category takes one block of a hundred (see PlaybackErrorCategory).
 */
enum class PlaybackErrorCode(val category: PlaybackErrorCategory, val number: Int) {
    // Network
    GENERIC_NETWORK_ERROR(PlaybackErrorCategory.NETWORK, 100),
    HTTP_ERROR(PlaybackErrorCategory.NETWORK, 101),
    BAD_HTTP_STATUS(PlaybackErrorCategory.NETWORK, 102),
    BAD_CONTENT_TYPE(PlaybackErrorCategory.NETWORK, 103),
    TIMEOUT(PlaybackErrorCategory.NETWORK, 104),
    MALFORMED_DATA_URI(PlaybackErrorCategory.NETWORK, 105),
    EMPTY_DATA_URI(PlaybackErrorCategory.NETWORK, 106),

    // Media
    GENERIC_MEDIA_ERROR(PlaybackErrorCategory.MEDIA, 200),
    FAILED_HARDWARE_DECODING(PlaybackErrorCategory.MEDIA, 201),

    // Playlist
    FAILED_DOWNLOAD_PLAYLIST(PlaybackErrorCategory.PLAYLIST, 300),
    FAILED_PARSE_PLAYLIST(PlaybackErrorCategory.PLAYLIST, 301),

    // Manifest
    FAILED_DOWNLOAD_MANIFEST(PlaybackErrorCategory.MANIFEST, 400),
    FAILED_PARSE_MANIFEST(PlaybackErrorCategory.MANIFEST, 401),

    // Streaming
    GENERIC_STREAMING_ERROR(PlaybackErrorCategory.STREAMING, 500),

    // DRM
    GENERIC_DRM_ERROR(PlaybackErrorCategory.DRM, 600),
    UNSUPPORTED_DRM(PlaybackErrorCategory.DRM, 601),
    FAILED_FETCH_LICENSE(PlaybackErrorCategory.DRM, 602),
    BAD_LICENSE(PlaybackErrorCategory.DRM, 603),
    NO_LICENSE_URL(PlaybackErrorCategory.DRM, 604),

    // Player
    GENERIC_PLAYER_ERROR(PlaybackErrorCategory.PLAYER, 700),
    INTERNAL_PLAYER_ERROR(PlaybackErrorCategory.PLAYER, 701),
    ILLEGAL_STATE(PlaybackErrorCategory.PLAYER, 702),

    // Storage
    GENERIC_STORAGE_ERROR(PlaybackErrorCategory.STORAGE, 800),
}

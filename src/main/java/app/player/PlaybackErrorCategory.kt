/*
 * Enumerates playback error categories, each holding a private base number from 100 to 900 in
 * steps of 100.
 */
package app.player

enum class PlaybackErrorCategory(private val baseNumber: Int) {
    NETWORK(100),
    MEDIA(200),
    PLAYLIST(300),
    MANIFEST(400),
    STREAMING(500),
    DRM(600),
    PLAYER(700),
    STORAGE(800),
    OTHER(900);
}

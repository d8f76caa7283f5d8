/*
 * Callback that receives the new volume as a Float; it is not a fun interface, so a Kotlin lambda
 * cannot implement it.
 */
package app.player.listener

interface VolumeListener {
    fun onVolumeChanged(volume: Float)
}

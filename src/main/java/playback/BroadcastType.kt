/*
 * Two broadcast delivery kinds: terrestrial DVB-T or over-the-top streaming.
 */
package playback

enum class BroadcastType {
    DVB_T,
    OTT;
}

package model

/**
 * States of a DVB-T tuner connection and scan, emitted by DvbChannelsProvider.
 */
sealed class DvbEvent {
    object ScanStarted : DvbEvent()
    object ScanStopped : DvbEvent()
    data class ScanProgress(val progress: Int, val allProgress: Int) : DvbEvent()
}

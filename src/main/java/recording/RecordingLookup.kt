package recording

import repository.HistoryApi
import ze.b_2

class RecordingLookup(
    private val recordingRepo: HistoryApi
) {

    /**
     * Returns the repository result for this channel as is, without caching.
     */
    fun getRecording(channelId: Int): b_2 {
        return recordingRepo.removeHistoryItem(channelId)
    }
}

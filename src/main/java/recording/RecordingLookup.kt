/*
 * Delegates to the repository's removeHistoryItem with the channel id and returns its Completable
 * unchanged.
 */
package recording

import repository.HistoryApi
import io.reactivex.Completable

class RecordingLookup(
    private val recordingRepo: HistoryApi
) {

    fun getRecording(channelId: Int): Completable {
        return recordingRepo.removeHistoryItem(channelId)
    }
}

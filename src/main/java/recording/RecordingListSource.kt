package recording

import model.ProgramItem
import repository.HistoryApi
import io.reactivex.Observable

class RecordingListSource(private val recordingRepo: HistoryApi) {

    /**
     * Returns the repository's Observable wrapper unchanged; nothing is cached or filtered.
     */
    fun getRecordings(): Observable<List<ProgramItem>> {
        return recordingRepo.getHistory()
    }
}

package recording

import model.ProgramItem
import repository.HistoryApi
import ze.m_2

class RecordingListSource(private val recordingRepo: HistoryApi) {

    /**
     * Returns the repository's m_2 wrapper unchanged; nothing is cached or filtered.
     */
    fun getRecordings(): m_2<List<ProgramItem>> {
        return recordingRepo.getHistory()
    }
}

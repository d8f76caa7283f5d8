/*
 * Reads recordings from the remote API as a list of ProgramItem, and turns a removal request into
 * a remote call. Failures of that call are logged and replaced by recording-specific exceptions.
 */
package pl.draribex.mobile.data.source.ixdador

import app.error.NetworkException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import app.network.errors.ApiErrorMapper
import model.ProgramItem
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.RecordedItemConverter
import recording.RecordingException
import recording.RecordingMissingException
import app.remote.IxdaDorApi
import repository.HistoryApi

class RecordingRepository(
    private val ixdaDorRemoteService: IxdaDorApi
) : HistoryApi {

    override fun getHistory(): Observable<List<ProgramItem>> {
        return ixdaDorRemoteService.getRecordingDirectories()
            .subscribeOn(Schedulers.io())
            .map { RecordedItemConverter.convertList(it.recordings) }
            .map { items -> items.map { it as ProgramItem } }
    }

    override fun removeHistoryItem(itemId: Int): Completable {
        // The item id is sent to scheduleRecording, and a successful completion passes through
        // untouched.
        return ixdaDorRemoteService.scheduleRecording(itemId)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext {
                // The original error is logged before it is replaced, so its details survive only
                // in the log.
                Logger.logError(it)
                // An already existing recording gets its own error, everything else the generic one
                val error = when (ApiErrorMapper.toApiError(it)?.errorType) {
                    NetworkException.ErrorType.RECORDING_EXISTS -> RecordingMissingException.instance
                    else -> null
                }
                // Any other error type, or an error that toApiError maps to null, becomes a new
                // RecordingException.
                Completable.error(error ?: RecordingException())
            }
    }

}

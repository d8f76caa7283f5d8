/*
 * Fetches diagnostics from the remote API on the io scheduler and converts the response into
 * DiagnosticData.
 */
package pl.draribex.mobile.data.source.ixdador

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.model.DiagnosticData
import pl.draribex.mobile.data.source.ixdador.converter.ixdador.item.StringMapConverter
import app.remote.IxdaDorApi
import repository.ResultApi

class IxdaDorProductSource(
    private val ixdaDorRemoteService: IxdaDorApi
) : ResultApi {
    /**
     * Nothing is cached here. Each read builds a new chain from
     * ixdaDorRemoteService.diagnostics.
     */
    override fun getResult(): Single<DiagnosticData> =
        ixdaDorRemoteService.getDiagnostics()
            .subscribeOn(Schedulers.io())
            .map {
                // An exception thrown by the converter fails the returned Single.
                StringMapConverter.pojoToDomain(it)
            }
}

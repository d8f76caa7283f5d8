/*
 * Serves documents and the geo-IP failure dialog from in-memory caches, fetching from the remote
 * API when an entry is missing or expired. Each cached value is stored with its fetch time in
 * epoch milliseconds and is only valid while the current time is within the matching TTL. Expired
 * entries are not removed; the next successful fetch overwrites them. Remote results are mapped to
 * domain objects before being cached and emitted.
 */
package pl.draribex.mobile.data.source.ixdador

import app.model.Document
import app.model.GeoIpFailedDialog
import app.remote.IxdaDorApi
import app.schedule.time.toEpochMillis
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import pl.draribex.mobile.data.source.ixdador.service.pojo.document.DocumentPojo
import pl.draribex.mobile.data.source.ixdador.service.pojo.document.GeoIpFailedDialogDocumentPojo
import pl.draribex.mobile.res.AppResources
import repository.DetailApi
import resources.Strings
import org.threeten.bp.LocalDateTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * Repository that is caching detail locally
 */
class IxdaDorCacheRepository(
    private val ixdaDorRemoteService: IxdaDorApi
) : DetailApi {

    /**
     * Keys are document aliases; values pair the store time in milliseconds with the mapped
     * document.
     */
    private val documentCache: ConcurrentMap<String, Pair<Long, Document>> = ConcurrentHashMap()
    /**
     * Single slot for the dialog, holding its store time and value, or null before the first
     * successful fetch.
     */
    private var geoIpErrorCache: Pair<Long, GeoIpFailedDialog>? = null

    /**
     * Returns the document only while it is fresh. For example, an entry stored at 1,000 ms stays
     * valid up to and including 86,401,000 ms.
     */
    private fun getCachedDocument(alias: String): Document? {
        val pair = documentCache[alias]
        return if (pair == null) {
            null
        } else if (System.currentTimeMillis() <= pair.first + TTL) {
            pair.second
        } else {
            null
        }
    }

    /**
     * On a miss, every document the remote emits replaces the cache entry, stamped with its
     * emission time. Two callers that miss at the same time will both fetch.
     */
    override fun getDetails(alias: String): Observable<Document> {
        return getCachedDocument(alias)?.let { Observable.just(it) }
            ?: ixdaDorRemoteService.getDocument(alias)
                .subscribeOn(Schedulers.io())
                .map(DocumentMapper)
                .doOnNext { documentCache[alias] = System.currentTimeMillis() to it }
    }

    /**
     * On a hit, no request is made. Otherwise the fetched dialog is cached with the current time
     * on success, and a failure leaves the previous value in place.
     */
    override fun observeStatus(): Single<GeoIpFailedDialog> {
        val value = geoIpErrorCache
        return if (value != null && LocalDateTime.now().toEpochMillis() <= value.first + GEO_IP_ERROR_TTL) {
            Single.just(value.second)
        } else {
            ixdaDorRemoteService.getGeoIpFailedDialogDocument()
                .map(GeoIpFailedDialogMapper)
                .doOnSuccess { geoIpErrorCache = LocalDateTime.now().toEpochMillis() to it }
                .subscribeOn(Schedulers.io())
        }
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms, which is 24 hours.
         */
        private const val TTL = 24 * 60 * 60 * 1000L
        /**
         * 12 × 60 × 1000 = 720,000 ms, which is 12 minutes.
         */
        private const val GEO_IP_ERROR_TTL = 12 * 60 * 1000L
    }

    /**
     * A null title or message from the server falls back to the bundled geoblockade string
     * resource.
     */
    private object GeoIpFailedDialogMapper : (GeoIpFailedDialogDocumentPojo) -> GeoIpFailedDialog {
        override fun invoke(pojo: GeoIpFailedDialogDocumentPojo): GeoIpFailedDialog {
            return GeoIpFailedDialog(
                title = pojo.title ?: AppResources.getText(Strings.geoblockade_dialog_title),
                message = pojo.message
                    ?: AppResources.getText(Strings.geoblockade_dialog_message)
            )
        }
    }

    /**
     * Wraps pojoToDomain as a function value for map.
     */
    private object DocumentMapper : (DocumentPojo) -> Document {
        override fun invoke(pojo: DocumentPojo): Document {
            return mapper.DocumentMapper.pojoToDomain(pojo)
        }
    }
}

/*
 * Declares the two Retrofit calls of the playback tracking service, both GET requests that return
 * a Completable, so the caller learns only success or failure. One sends the session id with app,
 * device, network and install details. The other sends the session id with a batch of events that
 * serialize has turned into a JSON string.
 */
package remote

import com.google.gson.Gson
import events.TrackingEvent
import io.reactivex.Completable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The playback tracking service. Callers pass the full URL (the session's tracking URL plus
 * init.gif or events.gif); the values go in the query.
 */
interface RemoteService {

    @GET
    fun postSessionInit(
        @Url url: String,
        @Query("sessionId") sessionId: String,
        @Query("appId") appId: String,
        @Query("appVersion") appVersion: String,
        @Query("deviceId") deviceId: String,
        @Query("deviceModel") deviceModel: String,
        @Query("osVersion") osVersion: String,
        @Query("locale") locale: String,
        @Query("timezone") timezone: String,
        @Query("screenWidth") screenWidth: Int,
        @Query("screenHeight") screenHeight: Int,
        @Query("networkType") networkType: String,
        @Query("carrier") carrier: String,
        @Query("language") language: String,
        @Query("country") country: String,
        @Query("region") region: String,
        @Query("advertisingId") advertisingId: String,
        @Query("installSource") installSource: String,
        @Query("installTime") installTime: Long,
        @Query("firstRun") firstRun: Boolean,
        @Query("packageName") packageName: String,
        @Query("buildNumber") buildNumber: String,
        @Query("uptime") uptime: Long
    ): Completable

    /**
     * events must already be the JSON text from serialize; Retrofit URL-encodes it as one query
     * value.
     */
    @GET
    fun postEvents(
        @Url url: String,
        @Query("sessionId") sessionId: String,
        @Query("appVersion") appVersion: String,
        @Query("uptime") uptime: Long,
        @Query("duration") duration: Int,
        @Query("events") events: String
    ): Completable

    companion object {
        /**
         * A single Gson instance is shared by every serialize call.
         */
        private val gson = Gson()

        /**
         * The events as a JSON array, e.g. [{"eventType":"PLAYING","elapsedSec":3,...}].
         */
        fun serialize(events: List<TrackingEvent>): String = gson.toJson(events)
    }
}

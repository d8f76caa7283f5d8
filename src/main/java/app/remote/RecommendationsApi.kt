/*
 * A Retrofit request for recommendations in which the caller supplies the timestamp and signature
 * along with the item type and user. Null optional queries are omitted.
 */
package app.remote

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Single

interface RecommendationsApi {

    @GET("recommendations")
    fun getRecommendations(
        @Query("timestamp") timestamp: Long,
        @Query("signature") signature: String,
        @Query("itemType") itemType: String,
        @Query("userId") userId: String,
        @Query("iuid") iuid: String?,
        @Query("tags") tags: String?,
        @Query("numberOfRecommendations") count: Int?,
        @Query("lastSeenItem") lastSeenItem: String?
    ): Single<List<@JvmSuppressWildcards Long>>

}

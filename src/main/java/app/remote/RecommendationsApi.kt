package app.remote

import cs.f_2
import cs.t_2
import ze.s_2

interface RecommendationsApi {

    /**
     * timestamp and signature go together on every call; count may be null.
     */
    @f_2("recommendations")
    fun getRecommendations(
        @t_2("timestamp") timestamp: Long,
        @t_2("signature") signature: String,
        @t_2("itemType") itemType: String,
        @t_2("userId") userId: String,
        @t_2("iuid") iuid: String,
        @t_2("tags") tags: String,
        @t_2("numberOfRecommendations") count: Int?,
        @t_2("lastSeenItem") lastSeenItem: String
    ): s_2<List<@JvmSuppressWildcards Long>>

}

/*
 * Fetches a list of Vod once through a Single; channelId and limit may be null.
 */
package repository

import app.model.programme.Vod
import io.reactivex.Single

interface ChannelListApi {
    fun getChannels(
        channelId: Int?,
        limit: Int?,
        id: String
    ): Single<List<Vod>>
}

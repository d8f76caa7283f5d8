package app.network.errors

import api.ApiStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Lazy initializer for ApiErrorMapper.adapter. It runs once per process.
 */
internal object ErrorAdapterProvider : () -> JsonAdapter<ApiStatus> {

    override fun invoke(): JsonAdapter<ApiStatus> {
        return Moshi.Builder()
            .build()
            .adapter(ApiStatus::class.java)
    }
}

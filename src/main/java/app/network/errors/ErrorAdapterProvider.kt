/*
 * Supplies the Moshi adapter for ApiStatus and serves as ApiErrorMapper's lazy initializer, so a
 * Moshi instance is built only once there; KotlinJsonAdapterFactory builds Kotlin classes by
 * reflection.
 */
package app.network.errors

import api.ApiStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal object ErrorAdapterProvider : () -> JsonAdapter<ApiStatus> {

    override fun invoke(): JsonAdapter<ApiStatus> {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(ApiStatus::class.java)
    }
}

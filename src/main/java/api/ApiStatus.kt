/*
 * Moshi-mapped holder for a nullable status code read from JSON "code".
 */
package api

import com.squareup.moshi.Json

internal class ApiStatus {
    @Json(name = "code")
    var code: String? = null
}

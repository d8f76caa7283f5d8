package app.headers

import retrofit2.Response

class ModifiedAtHeaderReader() {
    /**
     * Returns value of [headerName] on undefined position. May return empty string if the headers does not exists.
     */
    fun readModifiedAt(response: Response<*>): String {
        // Names are compared lowercased, so any casing of API-ModifiedAt matches. Only the first
        // value of a match is returned.
        return response
                .headers()
                .toMultimap()
                .filter { it.key.lowercase() == headerName }
                .values
                .firstOrNull()
                ?.firstOrNull()
                ?: ""
    }

    companion object {
        val headerName = "API-ModifiedAt".lowercase()
    }
}

/*
 * Maps a stored name to an authentication method, falling back to DEFAULT.
 */
package app.payment

enum class AuthMethod {
    DEFAULT,
    MSISDN,
    PIN;

    companion object {
        /**
         * Matching is exact and case-sensitive: null, "pin" or any unknown name gives DEFAULT.
         */
        fun fromName(name: String?): AuthMethod {
            values().forEach { value ->
                if (value.name == name)
                    return value
            }
            return AuthMethod.DEFAULT
        }
    }
}

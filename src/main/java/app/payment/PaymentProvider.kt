/*
 * Maps a provider name to its enum constant, keeping "no name" apart from "unrecognised name".
 */
package app.payment

enum class PaymentProvider {
    BRAINTREE,
    FORTUMO,
    SWEDBANK,
    UNKNOWN,
    NOT_SET;
    companion object {
        fun fromName(name: String?): PaymentProvider {
            // A null or empty name gives NOT_SET, while any other unmatched name (case-sensitive,
            // e.g. "braintree") gives UNKNOWN.
            if (name.isNullOrEmpty()) return PaymentProvider.NOT_SET
            values().forEach { value ->
                if (value.name == name)
                    return value
            }
            return PaymentProvider.UNKNOWN
        }
    }
}

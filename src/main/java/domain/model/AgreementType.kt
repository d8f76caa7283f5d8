/*
 * Agreement kinds. fromName needs an exact, case-sensitive constant name and otherwise returns
 * UNKNOWN.
 */
package domain.model

enum class AgreementType {
    BROADCAST_PARTICIPATION,
    PAYMENT,
    REGISTRATION,
    SUBSCRIBER,
    UNKNOWN;

    companion object {
        fun fromName(name: String) = values().firstOrNull {it.name == name} ?: UNKNOWN
    }

}

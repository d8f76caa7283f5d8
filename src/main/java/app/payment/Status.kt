/*
 * Payment status enum. fromName needs an exact, case-sensitive name and returns UNKNOWN otherwise.
 */
package app.payment

@Suppress("EnumEntryName")
enum class Status {
    WAITING, CONFIRMED, CANCELLED, BLOCKED, UNKNOWN;

    companion object {
        fun fromName(name: String): Status =
            values().find { it.name == name } ?: UNKNOWN

    }
}

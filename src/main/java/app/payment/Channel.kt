/*
 * Lists payment channels. fromName needs an exact, case-sensitive name, so "google" yields FREE.
 */
package app.payment

@Suppress("EnumEntryName")
enum class Channel {
    POSTPAID, PREPAID_ONLINE, PROVISIONING, GOOGLE, FREE;

    companion object {
        fun fromName(name: String): Channel =
            values().find { it.name == name } ?: FREE

    }
}

/*
 * Describes one legal-document settings entry: its type, Int title and icon values, a link and
 * content text.
 */
package app.model

data class SettingsItem(
    val id: Int,
    val type: LegalDocumentType,
    val title: Int,
    val icon: Int,
    val link: String,
    val content: String
) {
}

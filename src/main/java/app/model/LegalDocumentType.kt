/*
 * Kinds of legal document, used as SettingsItem.type.
 */
package app.model

enum class LegalDocumentType {
    PRIVACY_POLICY,
    TERMS_OF_SERVICE,
    REGULATIONS
}

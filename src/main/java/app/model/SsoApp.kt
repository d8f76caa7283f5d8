/*
 * Names a single sign-on app together with its additional URLs.
 */
package app.model

data class SsoApp(
    val name: String,
    val additionalUrls: AdditionalUrls
) {
}

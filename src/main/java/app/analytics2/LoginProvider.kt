/*
 * Third-party login providers, each holding a private display-name string.
 */
package app.analytics2

enum class LoginProvider(private val analyticsname: String) {
    FACEBOOK("Facebook"),
    GOOGLE("Google")
}

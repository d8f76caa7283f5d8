/*
 * Authentication-related screens passed to FormEventListener along with form reports.
 */
package app.analytics2

enum class AuthScreen {
    Login, Registration, ForgotPassword, EditPassword, ResetPassword, EditProfile
}

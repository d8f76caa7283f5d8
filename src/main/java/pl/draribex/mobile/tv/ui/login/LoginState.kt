/*
 * The result of a login attempt, as the login screen reads it: an error with a message to show, or
 * Empty, which the screen treats as the signal to leave.
 */
package pl.draribex.mobile.tv.ui.login

sealed class LoginState {
	data class Error(val errorMessage: String) : LoginState()
	object Empty : LoginState()
}

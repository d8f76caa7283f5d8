/*
 * Holds the account fields the details layout shows, with email readable only through getEmail.
 */
package pl.draribex.mobile.tv.ui.gui.myaccount.details

data class AccountDetailsUi(
    val name: String,
    val password: String,
    private val email: String,
    val phone: String
) {
    fun getEmail() = email
}

/*
 * Login request body combining an AuthPojo, an email and a rememberMe flag.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.login

class LoginUserRequestBodyPojo(
    val auth: AuthPojo,
    val email: String,
    val rememberMe: Boolean
)

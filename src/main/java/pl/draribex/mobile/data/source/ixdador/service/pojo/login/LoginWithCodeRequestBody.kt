/*
 * Code login request body; rememberMe defaults to true and auth to a default-built block.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.login

data class LoginWithCodeRequestBody(
    val rememberMe: Boolean = true,
    val auth: LoginWithCodeAuthRequestBody = LoginWithCodeAuthRequestBody()
)

/*
 * Auth block for code login; every field has a default, so LoginWithCodeAuthRequestBody() is
 * complete.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.login

data class LoginWithCodeAuthRequestBody(
    val type: String = "SSO",
    val value: String = "",
    val app: String = "tvp",
)

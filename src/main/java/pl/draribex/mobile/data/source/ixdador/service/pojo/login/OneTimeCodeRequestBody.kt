/*
 * Request body sending a one-time code, with rememberMe defaulting to true.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.login

data class OneTimeCodeRequestBody(
    val code: String,
    val rememberMe: Boolean = true
)

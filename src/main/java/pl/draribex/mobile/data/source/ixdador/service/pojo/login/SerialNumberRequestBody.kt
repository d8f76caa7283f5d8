/*
 * Login body with serial number and secret; both boolean flags default to true.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.login

data class SerialNumberRequestBody(
    val serialNumber: String,
    val stbSecret: String,
    val stbSecretLogin: Boolean = true,
    val rememberMe: Boolean = true
)

/*
 * Authentication block nested inside LoginUserRequestBodyPojo; all four fields are required
 * strings.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.login

class AuthPojo(
    val ssoGrantType: String,
    val type: String,
    val value: String,
    val provider: String
)

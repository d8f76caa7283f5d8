/*
 * Request body carrying a single required authCode string.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.login

class StbCodeRequestBody(
    val authCode: String
)

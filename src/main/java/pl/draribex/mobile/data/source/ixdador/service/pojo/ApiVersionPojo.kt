/*
 * Holds an API version string plus its major and minor numbers, all nullable.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

class ApiVersionPojo {

    internal var version: String? = null

    internal var major: Int? = null

    internal var minor: Int? = null
}

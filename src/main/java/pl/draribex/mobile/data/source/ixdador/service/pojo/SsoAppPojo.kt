/*
 * Names an SSO app and links its extra URLs, both null when absent.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

class SsoAppPojo {
    internal var name: String? = null

    internal var additionalUrls: SsoAdditionalUrlsPojo? = null
}

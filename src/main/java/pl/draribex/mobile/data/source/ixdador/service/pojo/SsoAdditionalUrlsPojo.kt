/*
 * Holds the optional extra web addresses of an SSO app, one nullable string each.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

class SsoAdditionalUrlsPojo {
    internal var profile: String? = null

    internal var login_on_tv: String? = null

    internal var abo: String? = null

    internal var help: String? = null
}

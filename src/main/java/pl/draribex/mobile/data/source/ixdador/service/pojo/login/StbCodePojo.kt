package pl.draribex.mobile.data.source.ixdador.service.pojo.login

import tj.u_2

/**
 * Setters are private, so outside this class both values are read-only.
 */
class StbCodePojo {
    var authCode: String? = null
        private set
    var till: u_2? = null
        private set
}

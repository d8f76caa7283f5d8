/*
 * Auth code response with optional expiry; the setters are private, so code outside the class can
 * only read the values.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.login

import org.threeten.bp.ZonedDateTime

class StbCodePojo {
    var authCode: String? = null
        private set
    var till: ZonedDateTime? = null
        private set
}

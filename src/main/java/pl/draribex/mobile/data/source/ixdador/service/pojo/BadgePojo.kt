/*
 * Holds two nullable day limits, for new and last-chance badges.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

class BadgePojo {

    internal var newDaysLimit: Long? = null

    internal var lastChanceDaysLimit: Long? = null
}

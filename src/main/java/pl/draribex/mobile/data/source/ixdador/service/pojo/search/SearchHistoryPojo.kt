/*
 * Two nullable settings, readable within the module; their setters are private to the class.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.search

class SearchHistoryPojo {
    internal var bookmarkEnabled: Boolean? = null
        private set
    internal var profileItemsLimit: Int? = null
        private set
}

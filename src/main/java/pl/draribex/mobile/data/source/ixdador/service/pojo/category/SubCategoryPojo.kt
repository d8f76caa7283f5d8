/*
 * Subcategory record whose id starts as an empty string rather than null; key, label and slug are
 * read-only outside the class.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo.category

class SubCategoryPojo {
    var id = ""
    var key: String? = null
        private set
    var label: String? = null
        private set
    var name: String? = null
    var slug: String? = null
        private set
    var type: String? = null
}

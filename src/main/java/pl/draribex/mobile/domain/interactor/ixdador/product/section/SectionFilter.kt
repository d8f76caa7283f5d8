/*
 * Holds section filter criteria: read-only genre and country lists, nullable min and max values,
 * and an optional Range.
 */
package pl.draribex.mobile.domain.interactor.ixdador.product.section

class SectionFilter(
    val genres: List<String>,
    val countries: List<String>,
    val minValue: Int?,
    val maxValue: Int?,
    val range: Range? = null
) {

    /**
     * Takes max before min, so Range(10, 1) sets max to 10 and min to 1.
     */
    class Range(
        val max: Int?,
        val min: Int?
    )

    companion object {

        fun createEmpty(): SectionFilter {
            return SectionFilter(emptyList(), emptyList(), null, null, null)
        }

    }

}

/*
 * Wraps the recordings array of a response so it parses as one object.
 */
package pl.draribex.mobile.data.source.ixdador.service.pojo

/**
 * Because every parameter has a default, a payload without recordings yields an empty list rather
 * than null.
 */
data class RecordedItemsWrapperPojoResponse(
        val recordings: List<RecordedItemPojo> = ArrayList()
)

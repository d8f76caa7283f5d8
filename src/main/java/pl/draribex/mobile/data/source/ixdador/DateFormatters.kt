/*
 * Shared formatter for minute-precision timestamps with a numeric zone offset.
 */
package pl.draribex.mobile.data.source.ixdador

import org.threeten.bp.format.DateTimeFormatter

val OFFSET_DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ")

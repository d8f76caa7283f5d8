/*
 * Immutable product description with content type, quality flags, rating and validity window.
 * serial is nullable, but PaymentItem requires it for season titles.
 */
package app.payment

import playback.Content2
import org.threeten.bp.ZonedDateTime

data class PaymentProduct(
    val id: Int,
    val active: Boolean,
    val duration: Int,
    val hd: Boolean,
    val lead: String,
    val rating: Int,
    val ratingEmbedded: Boolean,
    val since: ZonedDateTime?,
    val slug: String,
    val till: ZonedDateTime?,
    val title: String,
    val type: Content2.ContentType,
    val uhd: Boolean,
    val year: Int,
    val coverImageUri: String,
    val serial: SerialProduct?
)

/*
 * Holds one program guide entry: its channel, title, content type, navigation target, playback
 * flags, artwork URIs and filter metadata, plus the time window it covers.
 */
package app.channel

import app.model.Destination
import playback.Content2
import pl.draribex.mobile.domain.interactor.ixdador.product.section.SectionFilter
import org.threeten.bp.ZonedDateTime

/**
 * All fields are read-only; lengthMillis is stored separately from dateFrom and dateTo, and
 * nothing here checks that they agree.
 */
class EpgProgram(
    val channelId: String,
    val channelImage: String,
    val channelNumber: Int,
    val epgTitle: String,
    val type: Content2.ContentType,
    val deeplink: Destination,
    val hasCatchup: Boolean,
    val isPlayable: Boolean,
    val imageUri: String,
    val image16x9Uri: String,
    val metaData: SectionFilter,
    val lengthMillis: Long,
    val dateFrom: ZonedDateTime,
    val dateTo: ZonedDateTime,
    val lead: String,
    val description: String,
    val artwork16x9Uri: String,
    val artwork1x1Uri: String
)

package epgstream

import io.reactivex.disposables.Disposable
import org.threeten.bp.ZonedDateTime

/**
 * The EPG load running for a section, kept with the parameters it was started with so a repeated
 * request can be recognised and a new one can cancel it.
 */
data class SectionCommand(
    val category: Int?,
    val genre: Int,
    val day: ZonedDateTime,
    val disposable: Disposable?
)
